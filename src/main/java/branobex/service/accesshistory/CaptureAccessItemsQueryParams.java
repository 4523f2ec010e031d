package branobex.service.accesshistory;

/**
 * Contains the query param names
 * for capture access items.
 */
public interface CaptureAccessItemsQueryParams {

    class Role {
        /**
         * The string values are what requests send. The field names are only Java handles.
         */
        public static final String RolName = "roleName";
    }

    class Entitlement {
        public static final String AdditionalOnly = "additionalOnly";
        public static final String AppOrNameOrValue = "entAppOrNameOrValue";
    }

}
