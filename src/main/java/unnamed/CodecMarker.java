/*
 * Marker interface that adds no members to CodecBase.
 */
package unnamed;

public interface CodecMarker extends CodecBase {}
