/*
 * Stand-in for AudioTool (linc.com.library), which no registry serves: told of the file an
 * operation wrote.
 */
package linc.com.library.callback;

import java.io.File;

public interface OnFileComplete {
    void onComplete(File output);
}
