// Stands in for Paper's Book (io.paperdb, not served here): each key is a file in the book's folder, written and
// read with Kryo (served); no class registration is needed, and classes without a no-argument constructor (the
// app's models, ML Kit's Barcode stand-in) are made with Objenesis.
package io.paperdb;

import android.util.Log;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Book {
    final File dir;
    private final Kryo kryo = new Kryo();

    Book(File dir) {
        this.dir = dir;
        kryo.setRegistrationRequired(false);
        kryo.setReferences(true);
        kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
    }

    private File file(String key) {
        return new File(dir, key + ".pt");
    }

    /** A value Kryo cannot store is logged and left out; the key keeps what it held before. */
    public synchronized <T> Book write(String key, T value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Output output = new Output(bytes)) {
            kryo.writeClassAndObject(output, value);
        } catch (RuntimeException e) {
            Log.e("Paper", "Cannot write key " + key, e);
            return this;
        }
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            bytes.writeTo(out);
        } catch (IOException e) {
            Log.e("Paper", "Cannot write key " + key, e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File file = file(key);
        if (!file.exists()) {
            return defaultValue;
        }
        try (Input input = new Input(new FileInputStream(file))) {
            return (T) kryo.readClassAndObject(input);
        } catch (IOException | RuntimeException e) {
            // As Paper does, a stored value that cannot be read is an error, not the default.
            throw new RuntimeException("Couldn't read/deserialize key " + key, e);
        }
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }
}
