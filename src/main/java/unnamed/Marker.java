package unnamed;

public interface Marker extends Job {
}
