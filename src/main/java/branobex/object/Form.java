/*
 * Models a form as an ordered list of sections, each holding fields plus a name, type and
 * attribute map, together with an optional owning application, a referenced form and an owner
 * definition. Both classes are annotated for XML serialization: the application and referenced
 * form use SerializationMode.REFERENCE, while sections and fields use inline unqualified lists.
 * The setters store the given objects and lists directly. getEntireFields is the only method that
 * derives data, flattening all sections into one field list.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A form: sections of fields shown to a user or used to build provisioning requests. A form
 * may stand for another one (formRef) and may belong to an application.
 */
@XMLClass
public class Form extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * A group of fields with its display settings.
     */
    @XMLClass
    public static class Section extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        private String _name;
        private String _type;
        private Attributes<String, Object> _attributes;
        /**
         * May be null or hold null entries; getEntireFields skips null fields when flattening.
         */
        private List<Field> _fields;

        public Section() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        /**
         * @return The section's type, e.g. "text" for a section of text only.
         */
        @XMLProperty
        public String getType() {
            return _type;
        }

        public void setType(String type) {
            _type = type;
        }

        @XMLProperty
        public Attributes<String, Object> getAttributes() {
            return _attributes;
        }

        public void setAttributes(Attributes<String, Object> attributes) {
            _attributes = attributes;
        }

        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<Field> getFields() {
            return _fields;
        }

        /**
         * The list is stored as given, so later changes the caller makes to it show up in this
         * section.
         */
        public void setFields(List<Field> fields) {
            _fields = fields;
        }
    }

    private Application _application;
    private Form _formRef;
    private DynamicValue _ownerDefinition;
    /**
     * Section order is kept and drives the order of getEntireFields; the list is stored and
     * returned as the same object, not a copy.
     */
    private List<Section> _sections;

    public Form() {
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application application) {
        _application = application;
    }

    /**
     * Id of the application the form belongs to, or null.
     */
    public String getApplicationId() {
        // Guards against a missing application so callers get null instead of an exception.
        return (_application != null) ? _application.getId() : null;
    }

    /**
     * The form this form stands for, or null.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Form getFormRef() {
        return _formRef;
    }

    public void setFormRef(Form formRef) {
        _formRef = formRef;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public DynamicValue getOwnerDefinition() {
        return _ownerDefinition;
    }

    public void setOwnerDefinition(DynamicValue ownerDefinition) {
        _ownerDefinition = ownerDefinition;
    }

    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<Section> getSections() {
        return _sections;
    }

    public void setSections(List<Section> sections) {
        _sections = sections;
    }

    /**
     * Every field of every section, in order.
     */
    public List<Field> getEntireFields() {
        // Builds a new list on every call, so adding to or removing from the result never changes
        // the sections. For example, sections A with fields [f1, null] and C with [f2] give [f1,
        // f2].
        List<Field> fields = new ArrayList<Field>();
        for (Section section : Util.safeIterable(_sections)) {
            for (Field field : Util.safeIterable(section.getFields())) {
                if (field != null)
                    fields.add(field);
            }
        }
        return fields;
    }

    @Override
    public boolean hasAssignedScope() {
        // Always false for forms, whatever application, reference or sections are set.
        return false;
    }
}
