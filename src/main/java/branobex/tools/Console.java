/*
 * Runs an interactive read-split-dispatch loop. run prompts and reads a line, and doCommand splits
 * it with split, looks up the first word without regard to case, and calls the registered Command
 * with the remaining words. Built-in commands and extensions share one registry of two sorted maps
 * keyed by lower-case name, both filled through register. Extensions are wrapped so they also
 * receive the shared FormattingOptions. Errors inside a command are logged and printed but never
 * end the loop; only quit or a null line from readLine does.
 */
package branobex.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.text.StringTokenizer;
import org.apache.commons.text.matcher.StringMatcherFactory;

/**
 * A typed-command loop: reads lines from its input, splits each into words
 * (quotes keep spaces together) and runs the command the first word names,
 * printing to its output. Subclasses add their commands; extensions bring
 * a command each, with subcommands of their own. {@code help} lists the
 * commands, {@code quit} (or the end of the input) ends the loop.
 */
public class Console {

    private static final Log log = LogFactory.getLog(Console.class);

    public static final String PROMPT = "> ";

    /**
     * A command brought by an extension. The console hands it the words after
     * the command name in a list it may consume.
     */
    public interface ConsoleCommandExtension {

        /** The name typed to run the command. */
        String getCommandName();

        /** One line telling what the command is for, shown by help. */
        String getHelp();

        /** The names of the subcommands, empty when the command has none. */
        default String[] getSubcommands() {
            // A fresh empty array, so getMatchingSubcommands finds nothing and help prints no
            // subcommand line.
            return new String[0];
        }

        void execute(List<String> args, FormattingOptions fOpts, PrintWriter out)
            throws GeneralException;

        /**
         * The subcommands the typed word stands for: the one it names exactly, else
         * all that start with it (case is ignored both ways).
         */
        default String[] getMatchingSubcommands(String requested) {
            // An exact match is returned alone even when it is also a prefix of others. With list,
            // listall and load, "LIST" gives only list and "li" gives list and listall; null or an
            // unmatched word gives an empty array.
            List<String> matches = new ArrayList<String>();
            String[] subcommands = getSubcommands();
            if (requested != null && subcommands != null) {
                for (String sub : subcommands) {
                    if (sub.equalsIgnoreCase(requested))
                        return new String[] { sub };
                }
                String prefix = requested.toLowerCase(Locale.ROOT);
                for (String sub : subcommands) {
                    if (sub.toLowerCase(Locale.ROOT).startsWith(prefix))
                        matches.add(sub);
                }
            }
            return matches.toArray(new String[0]);
        }
    }

    /**
     * How commands lay out what they print, handed to every extension command.
     */
    public static class FormattingOptions {

        /** Width of the name column of help's list. */
        private int _nameWidth = 20;

        public int getNameWidth() {
            return _nameWidth;
        }

        public void setNameWidth(int width) {
            _nameWidth = width;
        }
    }

    /**
     * A command of the console itself.
     */
    @FunctionalInterface
    protected interface Command {
        void execute(List<String> args, PrintWriter out) throws Exception;
    }

    /**
     * A registered command: its help line and what runs it.
     */
    private static final class Entry {
        final String help;
        final Command command;
        /**
         * Non-null only for extensions; help reads it to list their subcommands.
         */
        final ConsoleCommandExtension extension;

        Entry(String help, Command command, ConsoleCommandExtension extension) {
            this.help = help;
            this.command = command;
            this.extension = extension;
        }
    }

    /**
     * Commands by lower-case name, sorted for help.
     */
    private final Map<String, String> _names = new TreeMap<String, String>();
    /**
     * Shares its keys with _names, and register writes both maps together; TreeMap iteration gives
     * help its alphabetical order.
     */
    private final Map<String, Entry> _commands = new TreeMap<String, Entry>();

    private final BufferedReader _in;
    private final PrintWriter _out;
    private final FormattingOptions _formattingOptions = new FormattingOptions();
    /**
     * Set only by the quit command. run clears it on entry, so the same console can run again
     * after a quit.
     */
    private boolean _quit;

    /**
     * A console over standard input and output.
     */
    public Console() {
        this(System.in, System.out);
    }

    /**
     * A console over the given input and output.
     */
    public Console(InputStream in, OutputStream out) {
        _in = new BufferedReader(new InputStreamReader(in, Charset.defaultCharset()));
        // Autoflush covers println and printf but not print, which is why readLine flushes after
        // the prompt.
        _out = new PrintWriter(new OutputStreamWriter(out, Charset.defaultCharset()), true);
        // Registered in the constructor, so a subclass can replace help or quit by adding a
        // command of the same name.
        addCommand("help", "list the commands", (args, o) -> cmdHelp(o));
        addCommand("quit", "leave the console", (args, o) -> _quit = true);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Registration
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Add a command of the console; a later one of the same name replaces it.
     */
    protected void addCommand(String name, String help, Command command) {
        register(name, new Entry(help, command, null));
    }

    /**
     * Add an extension under the command name it gives.
     */
    public void addExtension(ConsoleCommandExtension ext) {
        // The wrapper hands every extension the console's single FormattingOptions, so changes
        // made through getFormattingOptions reach all of them.
        register(ext.getCommandName(),
                 new Entry(ext.getHelp(), (args, o) -> ext.execute(args, _formattingOptions, o), ext));
    }

    private void register(String name, Entry entry) {
        // Lower-cased keys make lookup case-insensitive: Help, HELP and help all find the same
        // entry. _names keeps the casing of the latest registration, for display.
        String key = name.toLowerCase(Locale.ROOT);
        _names.put(key, name);
        _commands.put(key, entry);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Loop
    //
    //////////////////////////////////////////////////////////////////////

    public PrintWriter getOut() {
        return _out;
    }

    public FormattingOptions getFormattingOptions() {
        return _formattingOptions;
    }

    /**
     * Print the prompt and read one line of input; null at the end of the input.
     */
    public String readLine(String prompt) {
        if (prompt != null) {
            _out.print(prompt);
            _out.flush();
        }
        try {
            return _in.readLine();
        } catch (IOException e) {
            // A read failure counts as the end of input, so run stops instead of looping on the
            // error.
            log.error("Unable to read the console input", e);
            return null;
        }
    }

    /**
     * Run commands until quit or the end of the input.
     */
    public void run() {
        _quit = false;
        while (!_quit) {
            String line = readLine(PROMPT);
            if (line == null)
                break;
            doCommand(line);
        }
        _out.flush();
    }

    /**
     * Run one command line. An unknown command is refused; a command's error is
     * printed and the console goes on.
     */
    public void doCommand(String line) {
        List<String> words = split(line);
        // Blank or all-whitespace lines give no words and are ignored without any output.
        if (words.isEmpty())
            return;
        // split returns a modifiable list, so the name can be removed here and the remaining words
        // passed on as the arguments.
        String name = words.remove(0);
        Entry entry = _commands.get(name.toLowerCase(Locale.ROOT));
        if (entry == null) {
            _out.println("Unknown command '" + name + "'. Type 'help' for the list of commands.");
        } else {
            try {
                entry.command.execute(words, _out);
            } catch (Throwable t) {
                // Throwable is caught, not just Exception, so even an Error from a command is
                // reported and the loop carries on.
                log.error("Command " + name + " failed", t);
                // Falls back to toString when there is no message, so a bare NullPointerException
                // still shows its class name.
                _out.println("Error: " + (t.getMessage() != null ? t.getMessage() : t.toString()));
            }
        }
        _out.flush();
    }

    /**
     * The words of a line; single or double quotes keep a word with spaces together.
     */
    public static List<String> split(String line) {
        // White space separates words and single or double quotes group them: echo "a b" c gives
        // echo, a b and c, with the quotes removed.
        StringTokenizer tok = new StringTokenizer(line,
                StringMatcherFactory.INSTANCE.splitMatcher(),
                StringMatcherFactory.INSTANCE.quoteMatcher());
        return new ArrayList<String>(tok.getTokenList());
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Commands
    //
    //////////////////////////////////////////////////////////////////////

    private void cmdHelp(PrintWriter out) {
        // With the default width of 20 the format is %-20s %s%n, which pads each name to 20
        // columns before its help text.
        String format = "%-" + _formattingOptions.getNameWidth() + "s %s%n";
        out.println("Commands:");
        for (Map.Entry<String, Entry> e : _commands.entrySet()) {
            Entry entry = e.getValue();
            out.printf(format, _names.get(e.getKey()), entry.help);
            if (entry.extension != null) {
                String[] subs = entry.extension.getSubcommands();
                // A second line with an empty name column lists the extension's subcommands under
                // it.
                if (subs != null && subs.length > 0)
                    out.printf(format, "", "subcommands: " + String.join(", ", subs));
            }
        }
    }
}
