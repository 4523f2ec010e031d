/*
 * Adds a "bus" console command that either switches the stored messageBusEnabled configuration
 * setting or runs a round-trip test through a message bus queue. execute strips the subcommand
 * word from the argument list, resolves it with getMatchingSubcommands and dispatches; the
 * remaining arguments reach cmdTest unchanged. For a test, getTestOptions turns arguments into a
 * keyed map and cmdTest reads it back. cmdTest then drains the queue and starts a sender thread
 * that writes pre-built numbered messages, while the calling thread receives them and compares
 * each by position against the same shared list. Both threads print to the same PrintWriter.
 */
package branobex.server;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.messagebus.api.Message;
import branobex.messagebus.api.MessageDestination;
import branobex.messagebus.api.MessageReader;
import branobex.messagebus.api.MessageService;
import branobex.messagebus.api.MessageServiceFactory;
import branobex.messagebus.api.MessageServiceResponse;
import branobex.messagebus.api.MessageWriter;
import branobex.messagebus.api.ResponseStatus;
import branobex.object.Configuration;
import branobex.tools.Console;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Console support for branobex.server.MessageBusConsoleExtension.
  */
public class MessageBusConsoleExtension implements Console.ConsoleCommandExtension{

	/**
	 * Subcommand words; SUBCOMMANDS holds them for matching and for getSubcommands.
	 */
	private static final String ENABLE = "enable";
	private static final String DISABLE = "disable";
	private static final String TEST = "test";
	private static final String HELP = "help";
	
	/**
	 * Flags accepted by the test subcommand; every one except --phased takes the following
	 * argument as its value.
	 */
	private static final String OPTION_PHASED = "--phased";
	private static final String OPTION_DEQUEUE_DELAY = "--dequeueDelay"; 
	private static final String OPTION_DEQUEUE_TIMEOUT = "--dequeueTimeout";
	private static final String OPTION_ENQUEUE_DELAY = "--enqueueDelay";
	private static final String OPTION_QUEUE_NAME = "--queue";
	
	/**
	 * Keys of the map built by getTestOptions, which cmdTest uses to read the values back.
	 */
	private static final String KEY_COUNT = "count";
	private static final String KEY_PHASED = "phased"; 
	private static final String KEY_DEQUEUE_DELAY = "dequeueDelay";
	private static final String KEY_DEQUEUE_TIMEOUT = "dequeueTimeout";
	private static final String KEY_ENQUEUE_DELAY = "enqueueDelay";
	private static final String KEY_QUEUE_NAME = "queue";
	
	private static final String[] SUBCOMMANDS = {DISABLE, ENABLE, TEST, HELP};
    private final BranoBexConsole spConsole;
        
    public MessageBusConsoleExtension(BranoBexConsole spConsole) {
        this.spConsole = spConsole;
    }

    @Override
    public String getCommandName() {
        return "bus";
    }

    @Override
    public String getHelp() {
        return "commands used to test and evaluate " + getCommandName() + " features";
    }

    @Override
    public void execute(List<String> args, Console.FormattingOptions fOpts, PrintWriter out) throws GeneralException {

        // With no arguments the command prints usage and returns normally instead of throwing.
        if ( args.size() == 0 ) {
            printUsage(out, getCommandName() + " requires a subcommand");
            return;
        }
        
        // look for a matching subcommand
        String requestedSubcommand = args.remove(0);
        // args.remove(0) has already taken the subcommand off the caller's list, so args now holds
        // only what cmdTest parses.
        String[] subcommands = getMatchingSubcommands(requestedSubcommand);
        // Several matches are listed as ambiguous and nothing runs; no match prints usage with an
        // error.
        if ( subcommands.length > 1 ) {
            out.println("Subcommand '" + requestedSubcommand + "' is ambiguous. Possible matches are:");
            for (String command : subcommands) {
                out.println("   " + command);
            }
        } else if ( subcommands.length == 0 ) {
            printUsage(out, "Unknown subcommand '" + requestedSubcommand + "'");
        } else {
        	// A GeneralException is rethrown unchanged. Other exceptions, such as the
        	// InterruptedException cmdTest's join calls can throw, are wrapped, because execute
        	// declares only GeneralException.
        	try {
	            switch(subcommands[0]) {
	                case ENABLE:
	                case DISABLE:
	                	// Enable and disable share one method; the flag is true only for ENABLE.
	                	cmdEnable(subcommands[0].equalsIgnoreCase(ENABLE), out);
	                	break;
	                case TEST:
	                	cmdTest(args, out);
	                	break;
	                case HELP:
	                	printUsage(out, null);
	                	break;
	                default:
	                    printUsage(out, "Subcommand '" + subcommands[0] + "' is not mapped to an action.");
	            }
        	}
        	catch(GeneralException e) { throw e; } // handled in console
        	catch(Exception e) { throw new GeneralException(e); } // encapsulate other exceptions
        }
    }

    /**
     * Opens a context, stores the setting as the string "true" or "false", then saves and commits.
     * A GeneralException is printed and not rethrown, and the finally block releases the context.
     */
    private void cmdEnable(boolean isMessageBusEnabled, PrintWriter out) throws GeneralException {
				
		BranoBexContext context = null;
		try {
			context = BranoBexFactory.createContext();

			Configuration configuration = context.getConfiguration();
			configuration.put("messageBusEnabled",Boolean.toString(isMessageBusEnabled));
			// This line prints before the save and commit, so if either of those fails the error
			// line follows it.
			out.println("System Property 'messageBusEnabled' set to '" + isMessageBusEnabled + "'");
			
			context.saveObject(configuration);
			context.commitTransaction();
		}
		catch(GeneralException e) {
			out.println("Unable to set System Property'messageBusEnabled' " + e.getLocalizedMessage());
		}
		finally {
			// The context is null only when createContext itself threw.
			if(context != null)
				BranoBexFactory.releaseContext(context);
		}
    }

    @Override
    public String[] getSubcommands() {
        return SUBCOMMANDS;
    }

    /**
     * A null or empty errorMessage prints the usage text alone, as the help subcommand does.
     */
    private void printUsage(PrintWriter out, String errorMessage) {
        if (Util.isNotNullOrEmpty(errorMessage)) {
            out.println("ERROR: " + errorMessage + "\n");
        }

        // This feature uses hardcoded, English only, strings for usage
        // there are also no quotes around command parameters in the usage
        String rootCommand = getCommandName();
        StringBuilder usage = new StringBuilder();
        usage.append("Usage: \n");
        usage.append(rootCommand).append(" ").append(ENABLE).append("\n");
        usage.append("Sets system property 'messageBusEnabled' to 'True'\n");
        usage.append(rootCommand).append(" ").append(DISABLE).append("\n");
        usage.append("Sets system property 'messageBusEnabled' to 'False'\n");

        usage.append(rootCommand).append(" ").append(TEST).append(" [options]").append(" <count>").append("\n\n");
        usage.append("     <count> is the number of messages to send through the bus\n\n");
        usage.append("     Options:\n");
        usage.append("       "+OPTION_QUEUE_NAME+" <queue_name>").append("\n");
        usage.append("            name of the queue to use for testing. \n");
        usage.append("            Defaults to 'multiMessageTest'.").append("\n");
        usage.append("       "+ OPTION_DEQUEUE_DELAY + " <msDelay>").append("\n");
        usage.append("            sleep for msDelay milliseconds before each dequeue from message bus.").append("\n");
        usage.append("            Defaults to " + 0 + ".").append("\n");
        usage.append("       "+OPTION_ENQUEUE_DELAY + " <msDelay>").append("\n");
        usage.append("            sleep for msDelay milliseconds before each enqueue to message bus.").append("\n");
        usage.append("            Defaults to " + 0 + ".").append("\n");
        usage.append("       "+OPTION_PHASED).append("\n");
        usage.append("            if true, perform all the enqueues before starting to dequeue.").append("\n");
        usage.append("            Defaults to " + false + ".").append("\n");
        // The defaults shown here are literals and repeat the ones set in cmdTest (timeout 5000,
        // queue 'multiMessageTest'), so a change to one needs the other.
        usage.append("       "+OPTION_DEQUEUE_TIMEOUT + " <msTimeout>").append("\n");
        usage.append("            milliseconds to wait for a message to arrive before assuming none are available.").append("\n");
        usage.append("            Defaults to " + 5000 + ".").append("\n\n");
        usage.append(rootCommand).append(" ").append(HELP).append("\n");
        usage.append("   Display usage information for ").append(getCommandName()).append(" command. \n");

        out.println(usage);
    }

    /**
     * Parses options, reports the settings, and stops early if the bus is disabled. Otherwise it
     * drains the queue, sends count messages from a separate thread, receives them on this thread,
     * and prints elapsed time and a success or failure count.
     */
    private void cmdTest(List<String> args, PrintWriter out) throws Exception {
    	
    	// Defaults that can be over ridden by command options
    	long dequeueTimeout = 5000;
    	String queueName = "multiMessageTest";
    	
    	// An empty map means parsing failed and usage was already printed.
    	final Map<String, Object> options = getTestOptions(args, out, TEST);
    	if(options.isEmpty())
    		return;

    	// The context is created only after the options parse, so the early return above has
    	// nothing to release.
    	BranoBexContext ctx = BranoBexFactory.createContext();
		boolean messageBusEnabled = MessageServiceFactory.getInstance().isEnabled(ctx);

		// A non-empty map always contains KEY_COUNT, so this unboxing cast never meets null. The
		// phased flag and the delays are absent unless given and go through Util conversions.
		int messageCount = (Integer) options.get(KEY_COUNT);
		boolean phased = Util.otob(options.get(KEY_PHASED));
		long dequeueDelay = Util.otolo(options.get(KEY_DEQUEUE_DELAY));
		long enqueueDelay = Util.otolo(options.get(KEY_ENQUEUE_DELAY));
		// Timeout and queue name keep their defaults unless the option was supplied.
		if (options.containsKey(KEY_DEQUEUE_TIMEOUT)) {
			dequeueTimeout = Util.otolo(options.get(KEY_DEQUEUE_TIMEOUT));
		}
		if (options.containsKey(KEY_QUEUE_NAME)) {
			queueName = (String) options.get(KEY_QUEUE_NAME);
		}
    	
    	out.println();
		out.println("*************************************");
		out.printf ("     Message Count: %17d\n", messageCount);
		out.printf ("             Queue: %17s\n", queueName);
		out.printf ("            Phased: %17s\n", phased);
		out.printf ("     Dequeue Delay: %14d ms\n", dequeueDelay);
		out.printf ("   Dequeue Timeout: %14d ms\n", dequeueTimeout);
		out.printf ("     Enqueue Delay: %14d ms\n", enqueueDelay);
		out.println();
		out.printf (" messageBusEnabled: %17s\n", messageBusEnabled);
		out.println("*************************************");
		out.println();
		// With the bus disabled, the settings are still printed, then the context is released and
		// no messages are sent.
		if ( ! messageBusEnabled ) {
			if ( ctx != null ) {
				BranoBexFactory.releaseContext(ctx);
			}
			return;
		}
		
    	// The clock starts before the queue is drained, so elapsed time includes draining, sending
    	// and receiving.
    	long startTime = new Date().getTime();
		try {
			MessageDestination destination = MessageDestination.queueBuilder().setName(queueName).build();
			// Try-with-resources closes the reader and then the service when the block ends. The
			// sender thread uses messageService, so it must be joined before then.
			try (final MessageService messageService = MessageServiceFactory.getInstance().createMessageService();
					final MessageReader reader = messageService.getReader(destination);) {
				
				// Messages are built before sending so that both threads see the same list. For i
				// = 7 the text is "DummyMessage00000007", because %08d pads to eight digits.
				final List<Message> messages = new ArrayList<Message>();
				for (int i = 0; i < messageCount; i++) {
		            Message msg = new Message();
		            String dummyMsg = String.format("DummyMessage%08d", i);
		            msg.setMessageText(dummyMsg);
		            messages.add(msg);
				}
				
				// The anonymous thread can capture only effectively final locals, so the values
				// are copied here.
				final int numMessages = messageCount;
				final long enDelay = enqueueDelay;
				
				Thread sender = new Thread() {

					@Override
					public void run() {
						int sentCount = 0;
						
						for (int msgNo = 0; msgNo < numMessages; msgNo++) {
							
							// Each send opens and closes its own writer. A failed or throwing send
							// is logged, and the loop moves on to the next message.
							try (MessageWriter writer = messageService.getWriter(destination)) {
								
								Message msg = messages.get(msgNo);
								String msgText = msg.getMessageText();
								
								MessageServiceResponse response = writer.send(msg);
								if (response.isSuccess()) {
					      			sentCount++;
					      			out.println ("Sent message " + (msgNo+1) + ": " + msgText + ", broker: " + messageService.toString());													
								} else {
									out.println("FAILED TO SEND MESSAGE " + (msgNo+1) + ": " + msgText);								
								}
							} 
							catch(Exception ex) {
								out.println("FAILED TO SEND MESSAGE " + (msgNo+1) + ": " + messages.get(msgNo).getMessageText() + ", " + ex);
							}
							// After an interrupt, interrupt() sets the flag again, so each later
							// sleep throws at once and the remaining delays are skipped.
							if(enDelay > 0)
								try { Thread.sleep(enDelay); }
							    catch (InterruptedException e) { interrupt(); }
						}
						
						out.println ("Sent message count : " + sentCount + " out of " + numMessages);
					}
				};

				// Empty the destination first because we are comparing messages
				emptyDestination(out, reader);
				
				// send messages
				sender.start();
				// In phased mode every send finishes before receiving starts; otherwise sending
				// and receiving overlap.
				if(phased)
					sender.join();
				
				// receive messages
				final long dqDelay = dequeueDelay;
				final long dqTimeout = dequeueTimeout;
				// receivedCount also indexes messages for the comparison, so messages must arrive
				// in send order. If message 3 fails to send, the third receive gets message 4 and
				// is reported as different.
				int receivedCount = 0;
				
				// Only successful receives count. Empty or failed receives loop again, each
				// waiting up to dqTimeout ms, until a receive begun after the sender finished is empty.
				while (receivedCount < numMessages) {
					
					if(dqDelay > 0) {
						try {
	        				Thread.sleep(dqDelay);
	        			} catch (InterruptedException e) {
	        				Thread.currentThread().interrupt();
	        			}
					}
					
	      			// An empty result while the sender is still alive does not end the loop; it
	      			// waits again.
	      			boolean senderDone = !sender.isAlive();
	      			MessageServiceResponse result = reader.receive(dqTimeout, TimeUnit.MILLISECONDS);
	      			if (result.isEmpty())
	      			{
						out.println("Queue for broker " + messageService + " is empty.");
						if (senderDone)
							break;
	      			}
	      			else if (result.isFailed()) {
	      				// keep trying after a failed receive
	      				out.println("Receive failed from broker " + messageService + ", comment = " + result.getMessage());
	      			}
	      			else {
	      				// A mismatch is reported but still counted, so the final success line
	      				// depends on the count alone, not on content.
	      				String msgText = result.getMessage().getMessageText();
	      				out.println ("Received message " + (receivedCount+1) + " : " + msgText + " from broker " + messageService.toString());	
	      				// ensure messages are identical
	      				if (messages.get(receivedCount).getMessageText().equals(msgText) ) {										
	      					// if messages are equal, continue running
	      				} else {
	      					out.println("FAILED: Messages are different - Messaging tests FAILED!!!");
	      					out.println("  Expected: " + messages.get(receivedCount).getMessageText());
	      					out.println("  Received: " + msgText);															
	      				}
							receivedCount++;
	      			}
	            }
				
				// In non-phased mode this waits for the sender before the service and reader are
				// closed.
				if(!phased)
					sender.join();
	            
	            long endTime = new Date().getTime();
	            long elapsed = endTime - startTime;

	            out.println();
	            out.println("***********************************************");

	            out.println ("Elapsed time: " + elapsed + " ms ");
	            // The count falls short only when the loop broke on an empty queue after the
	            // sender had finished.
	            if ( receivedCount == numMessages ) {
		            out.println ("Success: Received " + receivedCount + " out of expected " +  numMessages);

	            } else {
		            out.println ("Failed: Received  only " + receivedCount + " out of expected " +  numMessages);
	            }
	            out.println("***********************************************");
				
			}
			
		} finally {
			if ( ctx != null ) {
				BranoBexFactory.releaseContext(ctx);			
			}
		}

    }
    
	/**
	 * Returns option values keyed by the KEY_ constants, or an empty map after printing usage on
	 * any error. Any token that is not a flag is parsed as the count, and a later count replaces
	 * an earlier one. For example, "--phased 10 --queue q1" yields phased=true, count=10,
	 * queue="q1".
	 */
	private Map<String, Object> getTestOptions(List<String> args, PrintWriter out, String command) {
		Map<String, Object> retval = new HashMap<String, Object>();
		
        // command is used only in the error text.
        if ( args.size() < 1 ) {
            printUsage(out, command + " requires a count");
            return retval;
        }
        
		try {
			
			for (int i = 0; i < args.size(); i++) {
				String arg = args.get(i);
				if (OPTION_PHASED.equals(arg)) {
					retval.put(KEY_PHASED, true);

				} else if (OPTION_DEQUEUE_DELAY.equals(arg)) {
					// The index moves past the flag to its value; if no value follows, usage is
					// printed and an empty map is returned.
					i++;

					if (args.size() > i) {
						long dequeueDelay = Long.parseLong(args.get(i));
						retval.put(KEY_DEQUEUE_DELAY, dequeueDelay);
					} else {
						printUsage(out, OPTION_DEQUEUE_DELAY + " is missing value");
	    				return new HashMap<String, Object>();
					}
					

				} else if (OPTION_ENQUEUE_DELAY.equals(arg)) {
					i++;

					if (args.size() > i) {
						long enqueueDelay = Long.parseLong(args.get(i));
						retval.put(KEY_ENQUEUE_DELAY, enqueueDelay);
					} else {
						printUsage(out, OPTION_ENQUEUE_DELAY + " is missing value");
	    				return new HashMap<String, Object>();
					}

				} else if (OPTION_DEQUEUE_TIMEOUT.equals(arg)) {
					i++;

					if (args.size() > i) {
						long dequeueTimeout = Long.parseLong(args.get(i));
						retval.put(KEY_DEQUEUE_TIMEOUT, dequeueTimeout);
					} else {
						printUsage(out, OPTION_DEQUEUE_TIMEOUT + " is missing value");
	    				return new HashMap<String, Object>();
					}

				} else if (OPTION_QUEUE_NAME.equals(arg)) {
					i++;

					if (args.size() > i) {
						String queueName = args.get(i);
						retval.put(KEY_QUEUE_NAME, queueName);
					} else {
						printUsage(out, OPTION_QUEUE_NAME + " is missing value");
	    				return new HashMap<String, Object>();
					}
					
				} else {
					// An unknown flag such as "--foo" reaches this line and throws
					// NumberFormatException, which the catch below reports.
					int count = Integer.parseInt(arg);
					retval.put(KEY_COUNT, count);
				}
				
			}
			
			// Valid options are still rejected without a count.
			if(!retval.containsKey(KEY_COUNT)) {
	            printUsage(out, "Missing count parameter");
			
				return new HashMap<String, Object>();
			}
			
		}  catch(Throwable t) {
            printUsage(out, t.getMessage());
			
			return new HashMap<String, Object>();
		}
		return retval;
	}
	
	/**
	 * Receives with a 10 ms timeout until a status other than SUCCESS comes back, discarding and
	 * counting each message. A failed receive stops the draining just as an empty queue does.
	 */
	private void emptyDestination(PrintWriter out, MessageReader reader) throws GeneralException
    {
		// read any old messages and log, we want to compare the ones we generate for this test.
		int numDequeued = 0;
		MessageServiceResponse result = null;
        do {
        	result = reader.receive(10, TimeUnit.MILLISECONDS);
        	if (result.getStatus().equals(ResponseStatus.SUCCESS)) {
        		numDequeued++;
        	}
        }
        while (result.getStatus().equals(ResponseStatus.SUCCESS));

        if (numDequeued > 0)
        {
        	out.println("Emptied " + numDequeued + " old messages from queue");        	
        }
    }
}
