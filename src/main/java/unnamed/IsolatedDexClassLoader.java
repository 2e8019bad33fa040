/*
 * Dex class loader that changes no behaviour of BaseDexClassLoader, since every override only
 * calls super. Declaring these overrides public widens access to ClassLoader hooks that are
 * otherwise protected, so outside code can call findClass, loadClass(name, resolve), definePackage
 * and the package and resource lookups directly. Declaring them final stops any subclass from
 * replacing them.
 */
package unnamed;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;

public final class IsolatedDexClassLoader extends BaseDexClassLoader {
    @Override
    public final Package definePackage(String name, String specTitle, String specVersion, String specVendor, String implTitle, String implVersion, String implVendor, URL sealBase) {
        return super.definePackage(name, specTitle, specVersion, specVendor, implTitle, implVersion, implVendor, sealBase);
    }

    @Override
    public final Class findClass(String name) throws ClassNotFoundException {
        return super.findClass(name);
    }

    @Override
    public final URL findResource(String name) {
        return super.findResource(name);
    }

    @Override
    public final Enumeration findResources(String name) {
        return super.findResources(name);
    }

    @Override
    public final synchronized Package getPackage(String name) {
        return super.getPackage(name);
    }

    @Override
    public final Package[] getPackages() {
        return super.getPackages();
    }

    @Override
    public final Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        return super.loadClass(name, resolve);
    }

    /**
     * All arguments go unchanged to BaseDexClassLoader. Lookups still ask parent first through the
     * inherited loadClass logic.
     */
    public IsolatedDexClassLoader(String dexPath, File optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
