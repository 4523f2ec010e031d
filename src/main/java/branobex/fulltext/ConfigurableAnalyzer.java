package branobex.fulltext;

import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;

import branobex.object.Attributes;

/**
 * An abstract class that encapsulates a Lucene Analyzer and can be configured with properties.
 */
public abstract class ConfigurableAnalyzer extends Analyzer {

	/**
	 * A set of key-value pairs that can configure the analyzer.
	 */
	protected Attributes<String, Object> config;
	    
	/**
	 * Sets the configuration properties of the analyzer.
	 * @param config A Map of key-value pairs that configure the analyzer.
	 */
	public void setConfiguration(Map<String, Object> config) {
		// Each call replaces the whole configuration rather than merging into it.
		this.config = new Attributes<String, Object>(config);
	}
	
	/**
	 * Construct a new ConfigurableAnalyzer instance.
	 */
	protected ConfigurableAnalyzer() {
		super();
		// Start with an empty config so subclasses never see a null config before setConfiguration
		// is called.
		setConfiguration(new HashMap<String,Object>()); //Set a default empty config
	}
}
