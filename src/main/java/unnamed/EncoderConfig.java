/*
 * Marker interface that adds no methods beyond those of ThrowingHandler2.
 */
package unnamed;

public interface EncoderConfig extends ThrowingHandler2 {
}
