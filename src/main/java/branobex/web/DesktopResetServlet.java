/*
 * Starts the desktop password change or reset flow: a GET marks the caller's session with
 * "desktopReset" set to "true" and redirects to the username page of that flow. The constructor
 * and doGet report entry, exit or a throw to one TracingAspect instance that the whole class
 * shares. The static initializer creates that instance once preClinit has filled the static join
 * point descriptions, which the traced calls pass to the aspect.
 */
package branobex.web;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Servlet for the desktop password change / reset scenario.
 */
public class DesktopResetServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    
    public DesktopResetServlet() {
        super();
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
	/**
	 * Service the HTTP requests
	 * 
	 * @param request  HttpServletRequest
	 * @param response HttpServletResponse
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException  {
		JoinPoint point = Factory.makeJP(doGetJp, this, this, request, response);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			// getSession() creates a session when none exists, so the flag below always has a
			// session to land in.
			HttpSession s = request.getSession();
			s.setAttribute("desktopReset", "true");

			// The context path prefix keeps the redirect valid when the application is deployed
			// under a path other than the root.
			response.sendRedirect(request.getContextPath() + "/ui/external/desktopResetUsername.jsf");
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			// The failure is traced and then rethrown, so the servlet container still sees the
			// original ServletException or IOException.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	/**
	 * The static block below assigns these fields in textual order after their declarations, and
	 * the traced instance methods read them.
	 */
	private static transient TracingAspect tracingAspectInstance;
	private static JoinPoint.StaticPart constructorJp;
	private static JoinPoint.StaticPart doGetJp;
	private static JoinPoint.StaticPart initJp;

	static {
		// preClinit runs first, because initLogger receives initJp, which stays null until
		// preClinit sets it.
		DesktopResetServlet.preClinit();
		tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.web.DesktopResetServlet");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initJp);
	}

	// Looked up by name by the AspectJ runtime for the per-type aspect.
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return tracingAspectInstance;
	}

	private static void preClinit() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DesktopResetServlet.java", DesktopResetServlet.class);

		constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.web.DesktopResetServlet", "", "", ""), 11);
		// The signature lists doGet's parameter types, parameter names, declared exceptions and
		// return type, each list separated by colons.
		doGetJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "doGet", "branobex.web.DesktopResetServlet", "javax.servlet.http.HttpServletRequest:javax.servlet.http.HttpServletResponse", "req:resp", "javax.servlet.ServletException:java.io.IOException", "void"), 17);
		initJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.web.DesktopResetServlet"), 0);
	}
}
