/*
 * Coroutine Job subtype that adds no members of its own.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface Marker extends Job {
}
