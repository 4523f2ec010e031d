/*
 * Runs a report task in a fixed order: execute calls init to take the arguments, loads the design,
 * calls preFill to add the locale, time zone and message bundle, asks the subclass's getDataSource
 * for rows, fills, then optionally exports. The arguments live in the inputs field, which preFill
 * changes in place and which becomes the parameter map, so a subclass reads the same map through
 * getInputs. The terminated flag set by terminate is checked before every row and before export,
 * so a stopped run still records its page count but writes no file.
 */
package branobex.reporting;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.reporting.datasource.TopLevelDataSource;
import branobex.reporting.datasource.XmlObjectDataSource;
import branobex.tools.GeneralException;

/**
 * Base of the report tasks. A run loads the report design named by the "reportDesign"
 * argument (a .jrxml design, compiled on load, or a compiled .jasper report; a file path
 * or a class path resource), fills it from the subclass's top level data source with the
 * task arguments as report parameters, records the page count in the task result and,
 * when "exportFile" is given, exports the filled report to it (.pdf, .html or .xml).
 */
public abstract class JasperExecutor extends branobex.task.AbstractTaskExecutor {

    private static final Log log = LogFactory.getLog(JasperExecutor.class);

    public static final String ARG_REPORT_DESIGN = "reportDesign";
    public static final String ARG_EXPORT_FILE = "exportFile";
    /** Locale of the report: a Locale or a language tag such as "en-US". */
    public static final String ARG_LOCALE = "locale";
    /** Time zone of the report: a TimeZone or a zone id. */
    public static final String ARG_TIME_ZONE = "timezone";

    /**
     * Report parameters: a data source of the one row of the task definition (its
     * properties as fields, e.g. name and description), and the compiled header report
     * (HEADER_DESIGN) that shows it.
     */
    public static final String PARAM_DEFINITION = "definition";
    public static final String PARAM_HEADER_REPORT = "headerReport";
    public static final String HEADER_DESIGN = "reporting/ReportHeader.jrxml";

    public static final String RET_PAGES = "pages";
    public static final String RET_EXPORT_FILE = "exportFile";

    private TaskDefinition definition;
    private BranoBexContext context;
    private Attributes<String, Object> inputs;
    private Locale locale;
    private TimeZone timeZone;
    /**
     * Volatile so that a terminate call from another thread is seen by the thread running the
     * fill.
     */
    private volatile boolean terminated;

    /**
     * The data source of the report's rows, built from the inputs.
     */
    protected abstract TopLevelDataSource getDataSource() throws GeneralException;

    /**
     * Takes the task definition, context and arguments of a run, and the locale and time
     * zone they ask for (the default ones when none is given).
     */
    protected void init(TaskDefinition def, BranoBexContext context, Attributes<String, Object> inputs) {
        this.definition = def;
        takeArguments(context, inputs);
    }

    private void takeArguments(BranoBexContext context, Attributes<String, Object> inputs) {
        this.context = context;
        // A null argument map is replaced by an empty one, so later reads and puts never hit null;
        // otherwise the caller's map itself is kept and later changed.
        this.inputs = (inputs != null) ? inputs : new Attributes<String, Object>();
        this.locale = readLocale(this.inputs);
        this.timeZone = readTimeZone(this.inputs);
    }

    /**
     * Called with the loaded report before it is filled. Takes the context and arguments
     * of the fill and puts the locale, time zone and message bundle the report uses into
     * the arguments, which become the report parameters.
     */
    public void preFill(BranoBexContext ctx, Attributes<String, Object> args, JasperReport report)
            throws GeneralException {
        takeArguments(ctx, args);
        // The resolved Locale and TimeZone objects overwrite any string given under these keys, so
        // the report always receives typed values.
        inputs.put(JRParameter.REPORT_LOCALE, locale);
        inputs.put(JRParameter.REPORT_TIME_ZONE, timeZone);
        // A bundle the caller supplies is kept; only when none is given is a ResourceBundleProxy
        // for the locale added.
        if (!inputs.containsKey(JRParameter.REPORT_RESOURCE_BUNDLE)) {
            inputs.put(JRParameter.REPORT_RESOURCE_BUNDLE, new ResourceBundleProxy(locale));
        }
    }

    @Override
    public void execute(BranoBexContext ctx, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {
        // Cleared on each run so an instance terminated earlier can run again.
        terminated = false;
        init((result != null) ? result.getDefinition() : null, ctx, args);
        JasperReport report = loadReport(inputs.getString(ARG_REPORT_DESIGN));
        // preFill must run before the parameter copy below, or the report would not see the
        // locale, time zone and bundle.
        preFill(ctx, inputs, report);

        // getDataSource runs after preFill, so the subclass sees the arguments with the locale
        // entries added.
        final TopLevelDataSource rows = getDataSource();
        // Rows stop as soon as the task is asked to terminate.
        JRDataSource ds = new JRDataSource() {
            public boolean next() throws JRException {
                // terminated is tested before asking for a row, so after a terminate call no
                // further row is read and the fill ends the report with the rows read so far.
                return !terminated && rows.next();
            }
            public Object getFieldValue(JRField field) throws JRException {
                return rows.getFieldValue(field);
            }
        };
        // A copy, so the definition and header entries do not end up in the inputs map.
        Map<String, Object> params = new HashMap<String, Object>(inputs);
        // the one row of the task definition, for a header subreport of the design
        params.put(PARAM_DEFINITION, new XmlObjectDataSource(definition));
        // The header design is loaded, and as a .jrxml compiled, on every run.
        params.put(PARAM_HEADER_REPORT, loadReport(HEADER_DESIGN));
        JasperPrint print = JasperFillManager.fillReport(report, params, ds);
        if (result != null) {
            result.setAttribute(RET_PAGES, print.getPages().size());
        }

        String exportFile = inputs.getString(ARG_EXPORT_FILE);
        // A run terminated during the fill skips export, and the export file is recorded only
        // after the export succeeds.
        if (exportFile != null && !terminated) {
            export(print, exportFile);
            if (result != null) {
                result.setAttribute(RET_EXPORT_FILE, exportFile);
            }
        }
    }

    @Override
    public boolean terminate() {
        terminated = true;
        return true;
    }

    public Attributes<String, Object> getInputs() {
        return inputs;
    }

    public BranoBexContext getContext() {
        return context;
    }

    public Locale getLocale() {
        return locale;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Loads a report design, compiling a .jrxml design.
     */
    protected JasperReport loadReport(String design) throws GeneralException {
        if (design == null || design.trim().isEmpty()) {
            throw new GeneralException("No report design given in argument " + ARG_REPORT_DESIGN);
        }
        // The name is trimmed for both the opening and the suffix test; the .jrxml test is
        // case-sensitive, so any other name, .JRXML included, is read as a compiled report object,
        // and try-with-resources closes the stream in every case.
        try (InputStream in = openDesign(design.trim())) {
            if (design.trim().endsWith(".jrxml")) {
                return JasperCompileManager.compileReport(in);
            }
            return (JasperReport) JRLoader.loadObject(in);
        } catch (JRException | IOException e) {
            throw new GeneralException("Unable to load report design " + design, e);
        }
    }

    private InputStream openDesign(String design) throws IOException, GeneralException {
        File file = new File(design);
        // A file on disk takes precedence over a class path resource of the same name.
        if (file.isFile()) {
            return new FileInputStream(file);
        }
        // Class loader resource names have no leading slash, so /reporting/x.jrxml is looked up as
        // reporting/x.jrxml.
        String resource = design.startsWith("/") ? design.substring(1) : design;
        InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new GeneralException("Report design not found: " + design);
        }
        return in;
    }

    private void export(JasperPrint print, String file) throws GeneralException {
        // Locale.ROOT keeps the suffix match independent of the default locale; under a Turkish
        // locale, for example, .HTML would otherwise lower-case with a dotless i and match
        // nothing.
        String lower = file.toLowerCase(Locale.ROOT);
        try {
            if (lower.endsWith(".pdf")) {
                JasperExportManager.exportReportToPdfFile(print, file);
            } else if (lower.endsWith(".html") || lower.endsWith(".htm")) {
                JasperExportManager.exportReportToHtmlFile(print, file);
            } else if (lower.endsWith(".xml")) {
                JasperExportManager.exportReportToXmlFile(print, file, false);
            } else {
                throw new GeneralException("Unsupported export format for " + file);
            }
        } catch (JRException e) {
            throw new GeneralException("Unable to export report to " + file, e);
        }
        log.debug("Exported report to " + file);
    }

    private static Locale readLocale(Attributes<String, Object> args) {
        // The JasperReports key is read before the locale argument, so a Locale already stored
        // there by preFill wins over the original argument.
        Object o = args.get(JRParameter.REPORT_LOCALE);
        if (o == null) {
            o = args.get(ARG_LOCALE);
        }
        if (o instanceof Locale) {
            return (Locale) o;
        }
        if (o != null && !o.toString().trim().isEmpty()) {
            // Underscores become hyphens so en_US is accepted as the tag en-US.
            return Locale.forLanguageTag(o.toString().trim().replace('_', '-'));
        }
        return Locale.getDefault();
    }

    private static TimeZone readTimeZone(Attributes<String, Object> args) {
        Object o = args.get(JRParameter.REPORT_TIME_ZONE);
        if (o == null) {
            o = args.get(ARG_TIME_ZONE);
        }
        if (o instanceof TimeZone) {
            return (TimeZone) o;
        }
        if (o != null && !o.toString().trim().isEmpty()) {
            // TimeZone.getTimeZone returns GMT for an unknown id, so a misspelt zone gives GMT
            // rather than an error.
            return TimeZone.getTimeZone(o.toString().trim());
        }
        return TimeZone.getDefault();
    }
}
