/*
 * Exposes mutable offset and length through the getters: getCount returns length, getTimestamp
 * returns offset widened to long.
 */
package unnamed;

public final class RangeWindow extends a01 {
  public int offset;
	public int length;
  
	@Override
	public final int getCount() {
		return this.length;
	}

	@Override
	public final long getTimestamp() {
		return this.offset;
	}
}
