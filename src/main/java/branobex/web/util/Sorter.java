/*
 * Immutable pair of a property name and a sort direction; the String constructor maps the
 * direction text onto the boolean.
 */
package branobex.web.util;

/**
 * One sort of a list: the property sorted on and its direction.
 */
public class Sorter {

    private String property;

    private boolean ascending;

    /**
     * @param property The property to sort on.
     * @param ascending True for ascending order.
     */
    public Sorter(String property, boolean ascending) {
        this.property = property;
        this.ascending = ascending;
    }

    /**
     * @param property The property to sort on.
     * @param direction "ASC" or "DESC"; ascending unless it is "DESC".
     */
    public Sorter(String property, String direction) {
        // Only "DESC", in any case, gives descending; null, "asc" or a typo such as "DES" all sort
        // ascending.
        this(property, !"DESC".equalsIgnoreCase(direction));
    }

    public String getProperty() {
        return property;
    }

    public boolean isAscending() {
        return ascending;
    }
}
