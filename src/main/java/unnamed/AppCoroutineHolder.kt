/*
 * Holds one shared PreferenceStore, created once as an anonymous subclass.
 */
package unnamed

/**
 * The app's one preference store (DataStore "AppDataStore", see PreferenceStore).
 */
object AppCoroutineHolder {
    @JvmField
    val preferenceStore: PreferenceStore = object : PreferenceStore() {}
}
