/*
 * Defines a Javadoc block tag named ignore that may appear on overviews, modules, packages, types,
 * constructors, methods and fields; toString returns null in place of any rendered text.
 */
package branobex.tools.taglets;

import com.sun.source.doctree.DocTree;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.lang.model.element.Element;

import jdk.javadoc.doclet.Taglet;

/**
 * Provides an @ignore taglet to exclude 
 * specific elements from JavaDoc output.
 */
public class IgnoreTaglet implements Taglet {
    /**
     * Set once by the static initializer, so getName returns "ignore" for every instance.
     */
    private static String NAME;

    @Override
    public Set<Location> getAllowedLocations() {
        // A new set is built on each call.
        Set<Location> locs = new HashSet<>();
        locs.add(Taglet.Location.OVERVIEW);
        locs.add(Taglet.Location.MODULE);
        locs.add(Taglet.Location.METHOD);
        locs.add(Taglet.Location.PACKAGE);
        locs.add(Taglet.Location.TYPE);
        locs.add(Taglet.Location.CONSTRUCTOR);
        locs.add(Taglet.Location.FIELD);
        return locs;
    }

	public IgnoreTaglet() {
	}
    
    @Override
    public boolean isInlineTag() {
        // False makes this a block tag, written as @ignore, rather than the inline form {@ignore}.
        return false;
    }

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String toString(List<? extends DocTree> tags, Element element) {
        // don't output anything
		return null;
	}
	
    static {
        NAME = "ignore";
    }
}
