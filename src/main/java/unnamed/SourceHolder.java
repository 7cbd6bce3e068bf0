/*
 * Wraps one ApiConfig and rejects null with NullPointerException.
 */
package unnamed;

public final class SourceHolder {
	public final ApiConfig source;
	
	public SourceHolder(final ApiConfig source) {
		if(source == null) {
			throw new NullPointerException();
		}
		this.source = source;
	}
}
