package branobex.fulltext;

import java.util.Set;

import org.apache.lucene.analysis.util.CharTokenizer;

/**
 * Tokenizer that splits on whitespace and on a configurable set of
 * delimiter characters.
 */
public class CustomTokenizer extends CharTokenizer {
	
	Set<Integer> delimiters;
	
	/**
	 * Constructs a new custom tokenizer with the given delimiters.
	 *
	 * @param delimiters Set of delimiters to allow splitting words along
	 * custom boundaries
	 */
	public CustomTokenizer(Set<Integer> delimiters) {
		super();
		this.delimiters = delimiters;
		
	}

	@Override
	protected boolean isTokenChar(int c) {
		// The code point c is boxed to Integer for the lookup, so a null delimiter set fails on
		// the first character read.
		boolean accepted = !Character.isWhitespace(c) &&
				!delimiters.contains(c);
		return accepted;
	}
}
