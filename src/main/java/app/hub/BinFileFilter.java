/*
 * Accepts a file when K1.p.R, given the file's name and the text ".bin", returns true.
 */
package app.hub;

import java.io.File;
import java.io.FileFilter;

public final class BinFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        C1.i_2.d(name, "getName(...)");
        return K1.p.R(name, ".bin");
    }
}
