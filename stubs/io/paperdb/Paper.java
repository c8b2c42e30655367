// Stands in for Paper (io.paperdb, not served here): one key-value book kept under the app's files dir.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {
    private static Book book;

    /** The book follows the files dir of the context last given (a new app, e.g. in a new test, gets its own). */
    public static synchronized void init(Context context) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "io.paperdb");
        if (book == null || !book.dir.equals(dir)) {
            book = new Book(dir);
        }
    }

    public static synchronized Book book() {
        if (book == null) {
            throw new IllegalStateException("Paper.init is not called");
        }
        return book;
    }
}
