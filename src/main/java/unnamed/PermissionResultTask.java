/*
 * Runs one of several actions on a target object, chosen by id. Ids 0 to 3 check the state of a
 * special permission for an InvisibleFragment: installing packages, managing external storage,
 * notifications and writing settings. Ids 4 to 8 forward to that fragment's matching result
 * callback and return UnitValue.INSTANCE. Any other id treats the target as a ClassPathRoot and
 * lists its class path. Directories reported by the class loader become file-backed entries. Each
 * jar named by a manifest URL is opened through the root's fileSystem, and its zip central
 * directory is read into a ZipFileTree.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.permissionx.guolindev.request.InvisibleFragment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class PermissionResultTask extends BaseLambda implements Initializer {
    /**
     * Selects the branch in invoke: ids 0 to 8 have their own cases, and every other value reaches
     * the class path scan.
     */
    public final int id;
    /**
     * invoke casts this to InvisibleFragment for ids 0 to 8 and to ClassPathRoot otherwise, so a
     * mismatched pair fails with ClassCastException.
     */
    public final Object target;

    public PermissionResultTask(Object target, int id) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits inside this try so that IOException and URISyntaxException from
        // the scan can leave invoke without a throws clause.
        try {
            // This is the shared return value for callback cases 4 to 8; the class path scan
            // returns a list instead.
            UnitValue result = UnitValue.INSTANCE;
            switch (this.id) {
                case 0: {
                    InvisibleFragment fragment = (InvisibleFragment) target;
                    // PackageManager.canRequestPackageInstalls exists only from API 26, so the
                    // version test must come before the call.
                    if (Build.VERSION.SDK_INT < 26) {
                        InvisibleFragment.access$getTask$p(fragment);
                        Checks.throwUninitializedPropertyAccess("task");
                        throw null;
                    }
                    if (fragment.requireActivity().getPackageManager().canRequestPackageInstalls()) {
                        InvisibleFragment.access$getTask$p(fragment);
                        Checks.throwUninitializedPropertyAccess("task");
                        throw null;
                    }
                    // This line is reached only on API 26 or later when package installs are not
                    // yet allowed, and it reads pb instead of task.
                    InvisibleFragment.access$getPb$p(fragment);
                    Checks.throwUninitializedPropertyAccess("");
                    throw null;
                }
                case 1: {
                    InvisibleFragment fragment = (InvisibleFragment) target;
                    // Environment.isExternalStorageManager exists only from API 30, so the version
                    // test must come first.
                    if (Build.VERSION.SDK_INT < 30) {
                        InvisibleFragment.access$getTask$p(fragment);
                        Checks.throwUninitializedPropertyAccess("task");
                        throw null;
                    }
                    if (Environment.isExternalStorageManager()) {
                        InvisibleFragment.access$getTask$p(fragment);
                        Checks.throwUninitializedPropertyAccess("task");
                        throw null;
                    }
                    // This line is reached only on API 30 or later when all-files access is not
                    // granted.
                    InvisibleFragment.access$getPb$p(fragment);
                    Checks.throwUninitializedPropertyAccess("");
                    throw null;
                }
                case 2: {
                    InvisibleFragment fragment = (InvisibleFragment) target;
                    // Below API 26 this branch never consults NotificationManagerCompat.
                    if (Build.VERSION.SDK_INT < 26) {
                        InvisibleFragment.access$getTask$p(fragment);
                        Checks.throwUninitializedPropertyAccess("task");
                        throw null;
                    }
                    NotificationManagerCompat manager = NotificationManagerCompat.from(fragment.requireContext());
                    if (manager.areNotificationsEnabled()) {
                        InvisibleFragment.access$getTask$p(fragment);
                        Checks.throwUninitializedPropertyAccess("task");
                        throw null;
                    }
                    InvisibleFragment.access$getPb$p(fragment);
                    Checks.throwUninitializedPropertyAccess("");
                    throw null;
                }
                case 3: {
                    InvisibleFragment fragment = (InvisibleFragment) target;
                    // Unlike the other three checks, this one makes no version test before calling
                    // Settings.System.canWrite.
                    if (Settings.System.canWrite(fragment.requireContext())) {
                        InvisibleFragment.access$getTask$p(fragment);
                        Checks.throwUninitializedPropertyAccess("task");
                        throw null;
                    }
                    InvisibleFragment.access$getPb$p(fragment);
                    Checks.throwUninitializedPropertyAccess("");
                    throw null;
                }
                // Cases 4 to 8 only forward to the fragment's result handler for one permission
                // and have no checks of their own.
                case 4:
                    ((InvisibleFragment) target).onRequestInstallPackagesPermissionResult();
                    return result;
                case 5:
                    ((InvisibleFragment) target).onRequestManageExternalStoragePermissionResult();
                    return result;
                case 6:
                    ((InvisibleFragment) target).onRequestNotificationPermissionResult();
                    return result;
                case 7:
                    ((InvisibleFragment) target).onRequestSystemAlertWindowPermissionResult();
                    return result;
                case 8:
                    ((InvisibleFragment) target).onRequestWriteSettingsPermissionResult();
                    return result;
                // Builds the class path entry list from the ClassPathRoot's class loader and file
                // system.
                default: {
                    ClassPathRoot classPathRoot = (ClassPathRoot) target;
                    ClassLoader classLoader = classPathRoot.classLoader;

                    // Directories on the class path
                    Enumeration<URL> it = classLoader.getResources("");
                    // Collections.list copies the enumeration into a list so that it can be walked
                    // with an ordinary iterator.
                    Iterable<URL> resourceList = Collections.list(it);
                    ArrayList fileEntries = new ArrayList<>();
                    Iterator<URL> iterator = resourceList.iterator();
                    FileAccess fileSystem;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // fileSystem is read before the exit test, so it is assigned even when
                        // there are no resources, and the jar loop below opens jars through it.
                        fileSystem = classPathRoot.fileSystem;
                        if (!hasNext) {
                            break;
                        }
                        URL url = iterator.next();
                        ClassPathEntry classPathEntry = null;
                        // Only file: URLs become entries; any other protocol leaves classPathEntry
                        // null, and the URL is skipped.
                        if (Checks.areEqual(url.getProtocol(), "file")) {
                            String separator = PathNode.SEPARATOR;
                            // url.toURI may throw URISyntaxException, which leaves invoke through
                            // sneakyThrow.
                            PathNode pathNode = OptionalModuleChecker.fromFile(new File(url.toURI()));
                            classPathEntry = new ClassPathEntry(fileSystem, pathNode);
                        }
                        if (classPathEntry != null) {
                            fileEntries.add(classPathEntry);
                        }
                    }

                    // Jars on the class path, found through their manifests
                    Enumeration<URL> it4 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Iterable<URL> manifestList = Collections.list(it4);
                    ArrayList jarEntries = new ArrayList<>();
                    for (URL url : manifestList) {
                        String urlStr = url.toString();
                        ClassPathEntry classPathEntry = null;
                        // Only manifests inside local jars are considered, so a URL such as
                        // jar:http:... is skipped.
                        if (StringUtils.startsWith(urlStr, "jar:file:", false)) {
                            int separatorIndex = StringSearch.indexOf(6, urlStr, "!");
                            // A URL without '!' names no jar file, so no entry is made.
                            if (separatorIndex != -1) {
                                String separator = PathNode.SEPARATOR;
                                // For jar:file:/lib/a.jar!/META-INF/MANIFEST.MF, substring(4,
                                // index of '!') drops the jar: prefix and yields file:/lib/a.jar,
                                // which URI.create turns into a File.
                                PathNode jarPath = OptionalModuleChecker.fromFile(new File(URI.create(urlStr.substring(4, separatorIndex))));
                                // The zip is read through the root's file system, and zipSource is
                                // closed below on both success and failure.
                                ZipSource zipSource = fileSystem.open(jarPath);
                                ZipFileTree zipFileTree;
                                try {
                                    // Scan backwards for the end of central directory record
                                    long size = zipSource.size() - 22;
                                    if (size < 0L) {
                                        throw new IOException("not a zip: size=" + zipSource.size());
                                    }
                                    // A 16-bit comment of at most 65535 bytes can follow the
                                    // record, so the scan goes back no more than 65536 bytes and
                                    // never below 0. For a start of 978, the limit is 0.
                                    long stopOffsetLimit = Math.max(size - 65536L, 0L);
                                    BufferedSource buffer;
                                    int diskNumber;
                                    int diskWithCentralDir;
                                    long entryCountOnDisk;
                                    long entryCount;
                                    while (true) {
                                        // Each attempt opens a fresh source at the candidate
                                        // offset and reads a 4-byte signature; on a mismatch the
                                        // offset drops by one byte.
                                        buffer = Buffers.buffer(zipSource.sourceAt(size));
                                        try {
                                            if (buffer.readInt() == 101010256) {
                                                // The 16-bit fields are masked with 0xffff so that
                                                // values above 32767 are not read as negative.
                                                diskNumber = buffer.readShort() & 0xffff;
                                                diskWithCentralDir = buffer.readShort() & 0xffff;
                                                entryCountOnDisk = buffer.readShort() & 0xffff;
                                                entryCount = buffer.readShort() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable th) {
                                            // The buffer is closed before rethrowing, so a failed
                                            // read does not leave the source open.
                                            buffer.close();
                                            throw th;
                                        }
                                        buffer.close();
                                        size += -1L;
                                        if (size < stopOffsetLimit) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    CentralDirectory centralDirectory;
                                    int commentLength;
                                    try {
                                        // Multi-disk archives are rejected: the entries on this
                                        // disk must equal the total, and both disk numbers must be
                                        // 0.
                                        if (entryCountOnDisk != entryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the 4-byte central directory size, which is not
                                        // needed because entries are read by count.
                                        buffer.skip(4L);
                                        // The offset is an unsigned 32-bit value, so it is widened
                                        // to long and masked.
                                        long centralDirOffset = buffer.readInt() & 0xffffffffL;
                                        commentLength = buffer.readShort() & 0xffff;
                                        centralDirectory = new CentralDirectory(entryCountOnDisk, centralDirOffset, commentLength);
                                        buffer.skipBytes(commentLength);
                                    } catch (Throwable th) {
                                        buffer.close();
                                        throw th;
                                    }
                                    buffer.close();

                                    // Zip64 end of central directory locator, if present
                                    long zip64LocatorOffset = size - 20;
                                    // Only a positive offset is probed, so an end record at offset
                                    // 20 or less skips the zip64 lookup.
                                    if (zip64LocatorOffset > 0L) {
                                        BufferedSource locator = Buffers.buffer(zipSource.sourceAt(zip64LocatorOffset));
                                        try {
                                            // If this signature does not match, the archive is
                                            // treated as plain zip and the directory found above
                                            // is kept.
                                            if (locator.readInt() == 117853008) {
                                                int zip64DiskNumber = locator.readInt();
                                                long zip64EocdOffset = locator.readLong();
                                                // The locator's total disk count must be 1, and the
                                                // zip64 record must be on disk 0.
                                                if (locator.readInt() != 1 || zip64DiskNumber != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                BufferedSource zip64Record = Buffers.buffer(zipSource.sourceAt(zip64EocdOffset));
                                                CentralDirectory zip64Directory;
                                                try {
                                                    int sig = zip64Record.readInt();
                                                    if (sig != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipUtils.hex(101075792) + " but was " + ZipUtils.hex(sig));
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields to reach the disk numbers.
                                                    zip64Record.skip(12L);
                                                    int diskNumber2 = zip64Record.readInt();
                                                    int diskWithCentralDir2 = zip64Record.readInt();
                                                    long entryCountOnDisk2 = zip64Record.readLong();
                                                    if (entryCountOnDisk2 != zip64Record.readLong() || diskNumber2 != 0 || diskWithCentralDir2 != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Record.skip(8L);
                                                    long centralDirOffset2 = zip64Record.readLong();
                                                    // The zip64 record has no comment length of its own,
                                                    // so the one from the 32-bit record is carried over.
                                                    zip64Directory = new CentralDirectory(entryCountOnDisk2, centralDirOffset2, commentLength);
                                                } catch (Throwable th) {
                                                    Closeables.closeWithSuppression(zip64Record, th);
                                                    throw th;
                                                }
                                                zip64Record.close();
                                                // The zip64 values replace the 32-bit counts and
                                                // offset, which the format caps at their field
                                                // widths.
                                                centralDirectory = zip64Directory;
                                            }
                                        } catch (Throwable th) {
                                            Closeables.closeWithSuppression(locator, th);
                                            throw th;
                                        }
                                        locator.close();
                                    }

                                    // Read the central directory entries
                                    long centralDirOffset3 = centralDirectory.offset;
                                    ArrayList entries = new ArrayList<>();
                                    // Entries are read in sequence from a single stream that
                                    // starts at the directory offset, one per counted entry.
                                    BufferedSource directory = Buffers.buffer(zipSource.sourceAt(centralDirOffset3));
                                    try {
                                        long entryCount3 = centralDirectory.entryCount;
                                        // With a count of 0 the loop does not run, and the tree
                                        // gets an empty index.
                                        for (long i = 0L; i < entryCount3; i += 1L) {
                                            ZipEntryHeader header = ZipUtils.readLocalFileHeader(directory);
                                            // An entry whose local header would start at or past
                                            // the central directory cannot be valid, so the whole
                                            // jar is rejected.
                                            if (header.localHeaderOffset >= centralDirOffset3) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            PathNode rootPath = ClassPathRoot.ROOT;
                                            // Entries that ZipEntryFilter rejects by name are left
                                            // out of the index.
                                            if (ZipEntryFilter.accepts(header.name)) {
                                                entries.add(header);
                                            }
                                        }
                                    } catch (Throwable th) {
                                        Closeables.closeWithSuppression(directory, th);
                                        throw th;
                                    }
                                    directory.close();
                                    // ZipUtils.buildIndex turns the accepted headers, in order,
                                    // into the map given to ZipFileTree.
                                    LinkedHashMap index = ZipUtils.buildIndex(entries);
                                    zipFileTree = new ZipFileTree(jarPath, fileSystem, index);
                                } catch (Throwable th) {
                                    // Any failure while parsing closes the zip source, attaches
                                    // close errors as suppressed, and rethrows; one bad jar aborts
                                    // the whole scan rather than being skipped.
                                    Closeables.closeWithSuppression(zipSource, th);
                                    throw th;
                                }
                                zipSource.close();
                                // Each jar is exposed from ClassPathRoot.ROOT of its zip tree.
                                classPathEntry = new ClassPathEntry(zipFileTree, ClassPathRoot.ROOT);
                            }
                        }
                        if (classPathEntry != null) {
                            jarEntries.add(classPathEntry);
                        }
                    }
                    // Jar entries go to CollectionUtils.plus as the first argument and directory
                    // entries as the second.
                    return CollectionUtils.plus(jarEntries, fileEntries);
                }
            }
        } catch (Throwable undeclared) {
            // Runtime and checked throwables alike leave invoke as thrown, without wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions that invoke() does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at runtime.
        // The original throwable therefore propagates without being declared, and the method never
        // returns.
        throw (T) thrown;
    }
}
