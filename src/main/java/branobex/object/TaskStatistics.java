/*
 * Holds one level of a tree of named counts that the XML layer writes and reads through the
 * annotated getters. Each group has a name, child groups of this same type and a flat list of name
 * and text pairs. The setters store the given lists as they are and the getters return those same
 * lists, so a caller who edits a returned list edits this object. Either list is null until set.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named group of counts kept in a task result, for example per application and then per
 * schema: nested groups and the named counts of this group.
 */
@XMLClass
public class TaskStatistics extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * One named count; the value is kept as text.
     */
    @XMLClass
    public static class TaskStatistic extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        private String _name;
        private String _data;

        public TaskStatistic() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public String getData() {
            return _data;
        }

        public void setData(String data) {
            _data = data;
        }
    }

    private String _name;
    /**
     * The element type is this class, so groups can nest to any depth. The XML layer writes this
     * list in LIST mode, as it does the statistics list.
     */
    private List<TaskStatistics> _taskStatistics;
    /**
     * The values are text, so a caller that needs a number must parse the data itself.
     */
    private List<TaskStatistic> _statistics;

    public TaskStatistics() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<TaskStatistics> getTaskStatistics() {
        return _taskStatistics;
    }

    public void setTaskStatistics(List<TaskStatistics> stats) {
        _taskStatistics = stats;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<TaskStatistic> getStatistics() {
        return _statistics;
    }

    public void setStatistics(List<TaskStatistic> stats) {
        _statistics = stats;
    }
}
