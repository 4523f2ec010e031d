/*
 * Entry point that only prints a not-ready message, then returns.
 */
package branobex.server;

public class Setup {

    public Setup()
    {
        
    }

    public static void main(String args[])
    {
        System.out.println("Setup is not ready, try again later...\n");
    }
}
