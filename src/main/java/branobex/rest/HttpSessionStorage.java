/*
 * Adapts an HTTP session to SessionStorage by storing each key as a session attribute, so the
 * values live and expire with that session.
 */
package branobex.rest;

import javax.servlet.http.HttpSession;

import branobex.service.SessionStorage;

/**
 * SessionStorage over the attributes of an HTTP session.
 */
public class HttpSessionStorage implements SessionStorage {

    private final HttpSession session;

    public HttpSessionStorage(HttpSession session) {
        this.session = session;
    }

    @Override
    public void put(String key, Object value) {
        session.setAttribute(key, value);
    }

    @Override
    public Object get(String key) {
        return session.getAttribute(key);
    }

    @Override
    public boolean containsKey(String key) {
        // A key stored with a null value counts as absent, because setting a null session
        // attribute removes it.
        return session.getAttribute(key) != null;
    }

    @Override
    public void remove(String key) {
        session.removeAttribute(key);
    }
}
