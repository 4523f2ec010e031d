/*
 * Backs a JSF import page that can run two imports from uploaded files: an XML object import
 * through Importer, and a localized-attributes import through Localizer. Each import gets a new
 * ImportMonitor that collects progress messages. On success, createResult joins those messages
 * into one text and puts it in session scope. getResults then takes that text out of the session
 * on its first call and keeps it on this bean. importAction returns the navigation outcome:
 * "results" on success, or null with error messages to redisplay the page.
 */
package branobex.web.system;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import org.primefaces.model.file.UploadedFile;

import branobex.api.Localizer;
import branobex.object.Configuration;
import branobex.object.BranoBexObject;
import branobex.server.Auditor;
import branobex.server.ImportExecutor;
import branobex.server.Importer;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.BaseBean;

/**
 * JSF managed bean used for the Import page.
 *
 */
public class ImportBean extends BaseBean {

    /**
     * When true, importObjects turns role events off for this import, even if role propagation is
     * allowed in the configuration.
     */
    boolean _noRoleEvents;

    /**
     * Object XML file; importAction only imports it when its file name is non-empty.
     */
    UploadedFile _uploadFile;
    UploadedFile _uploadLocalizedAttributesFile;
    /**
     * The object type and locale below are passed unchanged to Localizer.importFile together with
     * the localized-attributes file.
     */
    String _uploadLocalizationObjectType;
    String _uploadLocalizationObjectLocale;
    /**
     * Replaced at the start of each import, so createResult always reads the messages of the most
     * recent run.
     */
    ImportMonitor _monitor;
    /**
     * Caches the session text after the first getResults call, so later calls still see it after
     * the session entry is removed.
     */
    String _results;

    /**
     * Session key shared by createResult, which writes it, and getResults, which reads and removes
     * it.
     */
    private static final String IMPORT_RESULTS = "importResults";


    public ImportBean() {
        super();
    }

    public UploadedFile getUploadFile() {
        return _uploadFile;
    }

    public boolean isNoRoleEvents() {
        return _noRoleEvents;
    }

    public void setNoRoleEvents(boolean noRoleEvents) {
        _noRoleEvents = noRoleEvents;
    }

    public void setUploadFile(UploadedFile uploadFile) {
        this._uploadFile = uploadFile;
    }

    public String getResults() {
        /**
         * The results are kept in session scope and are read and removed
         * from there the first time they are requested.
         */
        if (_results == null) {
            _results = (String) this.getSessionScope().get(IMPORT_RESULTS);
            // Because the entry is removed here, only the first bean that asks gets the text; this
            // instance answers later calls from _results.
            this.getSessionScope().remove(IMPORT_RESULTS);
        }

        return _results;
    }

    public void setResults() {
    }

    /**
     * Read the uploaded file content as a string, adding a message for
     * any failure.
     */
    private String validateUpload(UploadedFile file) {
        byte[] bytes = new byte[(int)file.getSize()];
        try {
            bytes = file.getContent();
        } catch (Throwable ex) {
            this.addMessage(ex);
        }
        String fdata = null;
        try {
            fdata = Util.bytesToString(bytes);
        } catch (GeneralException ex) {
            this.addMessage(ex);
        }

        // Null when byte conversion failed; importObjects passes that value straight to importXml.
        return fdata;
    }

    /**
     * Return true if role propagation is enabled.
     * Do not allow import of any objects with role assignments or detections
     * to trigger role events if role propagation is disabled.
     */
    private boolean isRolePropEnabled() throws GeneralException {
        return
            Util.otob(getContext().getConfiguration().getBoolean("allowRolePropagation"));
    }

    private String importObjects() {
        /**
         * Validate file.
         */
        String fileData = validateUpload(_uploadFile);
        // A fresh monitor keeps messages from an earlier import out of this run's results.
        _monitor = new ImportMonitor();

        Importer importer = new Importer(this.getContext(), _monitor);
        try {
            // Allow role events only if role propagation is enabled and
            // role events were not suppressed for this import
            boolean allowRolePropagation = (!isNoRoleEvents() && isRolePropEnabled());
            // Example: with the box unchecked (false) and allowRolePropagation true, events are
            // allowed; checking the box or a false configuration value makes this false.
            importer.setRolePropEnabled(allowRolePropagation);
            importer.importXml(fileData);
            // The audit entry and the commit are reached only if importXml returns normally; any
            // exception skips both.
            Auditor.log("import", _uploadFile.getFileName());
            this.getContext().commitTransaction();
        } catch (Exception ex) {
            // A GeneralException carries its own Message; any other exception is wrapped as an
            // Error message holding its localized text.
            if ( ex instanceof GeneralException ) {
                GeneralException ge = (GeneralException)ex;
                this.addMessage(ge.getMessageInstance());
            } else {
                this.addMessage(new Message(Message.Type.Error, ex.getLocalizedMessage()));
            }
            // A null outcome makes JSF redisplay the same view, and importAction then adds its
            // generic upload error as well.
            return null;
        }

        // Results are stored only on the success path.
        this.createResult();
        return "results";
    }


    private String importLocalizedAttributes() {
        /**
         * Validate file.
         */
        validateUpload(_uploadLocalizedAttributesFile);

        _monitor = new ImportMonitor();

        Localizer localizer = new Localizer(this.getContext());

        try{
            // Unlike the object import, Localizer receives the UploadedFile itself plus the chosen
            // type, locale and monitor.
            localizer.importFile(_uploadLocalizedAttributesFile, _uploadLocalizationObjectType,
                    _uploadLocalizationObjectLocale, _monitor);
            Auditor.log("import", _uploadLocalizedAttributesFile.getFileName());
        } catch (Exception ex) {
            if ( ex instanceof GeneralException ) {
                GeneralException ge = (GeneralException)ex;
                this.addMessage(ge.getMessageInstance());
            } else {
                this.addMessage(new Message(Message.Type.Error, ex.getLocalizedMessage()));
            }
            return null;
        }

        this.createResult();
        return "results";
    }

    public String importAction() {

        String results = null;

        // An upload with an empty file name counts as no file chosen.
        if (_uploadFile != null && Util.isNotNullOrEmpty(_uploadFile.getFileName())) {
            results = importObjects();
        }

        // Both files may be given in one request; the outcome of this second import then
        // overwrites the first. Example: objects succeed but localization fails, so results is
        // null and the generic error is shown.
        if (_uploadLocalizedAttributesFile != null && Util.isNotNullOrEmpty(_uploadLocalizedAttributesFile.getFileName())) {
            results = importLocalizedAttributes();
        }

        /*
         * Results are still null, which means either no file was given or the
         * import failed somewhere. Show a generic error message.
         */
        if (results == null) {
            // The maxUploadSize setting is passed as a parameter of the message.
            this.addMessage(new Message(Message.Type.Error, "import_file_upload_failed",
                    Configuration.getSystemConfig().getInt("maxUploadSize")));
        }

        return results;
    }

    /**
     * Store messages collected from the import monitor in session scope as
     * the import results.
     */
    @SuppressWarnings("unchecked")
    private void createResult() {
        // Messages arrive in the order the monitor recorded them during the import.
        List messages = _monitor.getMessages();
        if (messages != null) {

            StringBuffer buf = new StringBuffer();
            for (Iterator it = messages.iterator(); it.hasNext();) {
                Message msg = (Message) it.next();
                // Each Message is turned into display text and followed by a newline.
                buf.append(getMessage(msg));
                buf.append("\n");
            }

            String results = buf.toString();
            // Nothing is stored for an empty message list, so getResults then returns null.
            if (results != null && results.length() > 0) {
                this.getSessionScope().put(IMPORT_RESULTS, results);
            }
        }
    }

    public String importAnotherAction() {
        // Navigation outcome string; the bean does no other work here.
        return "importAnother";
    }

    public String cancelAction() {
        return "cancel";
    }

    public UploadedFile getUploadLocalizedAttributesFile() {
        return _uploadLocalizedAttributesFile;
    }

    public void setUploadLocalizedAttributesFile(UploadedFile uploadLocalizedAttributesFile) {
        this._uploadLocalizedAttributesFile = uploadLocalizedAttributesFile;
    }

    public String getUploadLocalizationObjectType() {
        return _uploadLocalizationObjectType;
    }

    public void setUploadLocalizationObjectType(String uploadLocalizationObjectType) {
        this._uploadLocalizationObjectType = uploadLocalizationObjectType;
    }

    public List<SelectItem> getLocales() {

        Localizer localizer = new Localizer(this.getContext());
        // Each map is read for its "value" and "displayName" keys.
        List<Map> locales = localizer.getLocaleList();


        List<SelectItem> localeItems = new ArrayList<>();
        for ( Map locale : locales) {
            // The "value" entry becomes the submitted item value and "displayName" its label.
            SelectItem item = new SelectItem(locale.get("value"), (String) locale.get("displayName"));
            localeItems.add(item);
        }

        return localeItems;
    }

    public String getUploadLocalizationObjectLocale() {
        return _uploadLocalizationObjectLocale;
    }

    public void setUploadLocalizationObjectLocale(String uploadLocalizationObjectLocale) {
        this._uploadLocalizationObjectLocale = uploadLocalizationObjectLocale;
    }

    /**
     * Monitor implementation used to collect messages during import.
     */
    public static class ImportMonitor implements Importer.Monitor {

        /**
         * Grows in call order; getMessages returns this same list, not a copy.
         */
        List<Message> _messages;

        public ImportMonitor() {
            _messages = new ArrayList<Message>();
        }

        public List<Message> getMessages() {
            return _messages;
        }

        public void includingFile(String fileName) {
            // The included file name is the single message parameter.
            Message msg = new Message("import_including_file", fileName);
            _messages.add(msg);
        }

        public void report(BranoBexObject obj) {
            // Parameters are the object's simple class name and its name.
            Message msg = new Message(
                    "import_importing_object",
                    obj.getClass().getSimpleName(),
                    obj.getName());
            _messages.add(msg);
        }

        public void mergingObject(BranoBexObject obj) {
            Message msg = new Message(
                    "import_merging_object",
                    obj.getClass().getSimpleName(),
                    obj.getName());
            _messages.add(msg);
        }

        public void executing(ImportExecutor executor) {
            // Only the executor's simple class name is recorded.
            Message msg = new Message("import_executing_class",
                    executor.getClass().getSimpleName());
            _messages.add(msg);
        }

        public void info(String infoMsg) {
            // Free text goes in as the single parameter of the "import_info" message.
            Message msg = new Message("import_info", infoMsg);
            _messages.add(msg);
        }

        public void warn(String msg) {
            // Warnings are reported the same way as info messages.
            info(msg);
        }
    }
}
