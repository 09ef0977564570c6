/*
 * Copies a source file to a destination once, then asks the media scanner to index it. The body
 * does nothing when the destination already exists. Otherwise it creates the destination folder
 * and copies, with a manual buffer loop below Android Q or with FileUtils.copy from Q on. invoke
 * builds a fresh instance through create and runs the body at once on the calling thread, so the
 * work finishes before invoke returns.
 */
package app.home.story.ui;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.EmptyScanListener;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.story.FileUtilStory$copyFileFromTo$1", f = "FileUtilStory.kt", l = {}, m = "invokeSuspend")
public final class FileCopyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Owner whose context is handed to the media scanner.
    public final StoryMediaSaver saver;
    public final File destination;
    public final String destinationDir;
    public final File source;
    public final String fileName;

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            // A file already at the destination is kept as it is and is not rescanned.
            if (!destination.exists()) {
                // Creates any missing parent folders; if that fails, opening the output stream
                // below throws.
                new File(destinationDir).mkdirs();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    InputStream input = new FileInputStream(source);
                    Throwable inputCause = null;
                    try {
                        OutputStream output = new FileOutputStream(destination);
                        Throwable outputCause = null;
                        try {
                            // Copies 1024 bytes at a time; read returns -1 at end of stream, which
                            // ends the loop, and each write covers only the bytes actually read.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = input.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (Throwable e) {
                            outputCause = e;
                            throw e;
                        } finally {
                            // closeFinally closes the stream and, when the copy already failed,
                            // attaches any close error to that cause instead of hiding it.
                            CloseableKt.closeFinally(output, outputCause);
                        }
                    } catch (Throwable e) {
                        inputCause = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(input, inputCause);
                    }
                } else {
                    // Here the streams close automatically, and an IOException is caught and ends
                    // the body early, whereas errors in the older branch propagate.
                    try (InputStream input = new FileInputStream(source);
                         OutputStream output = new FileOutputStream(destination)) {
                        FileUtils.copy(input, output);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy leaves no partial file behind, and nothing is scanned.
                        destination.delete();
                        return Unit.INSTANCE;
                    }
                }
                // Lets the media store pick up the copied file
                MediaScannerConnection.scanFile(saver.context,
                        new String[]{destinationDir + File.separator + fileName}, null,
                        EmptyScanListener.NO_OP_SECOND);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable from the copy or the scan, checked ones included, leaves invokeSuspend
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    public FileCopyCoroutine(StoryMediaSaver owner, File destination, String destinationDir, File source,
                             String fileName, Continuation continuation) {
        super(2, continuation);
        saver = owner;
        this.destination = destination;
        this.destinationDir = destinationDir;
        this.source = source;
        this.fileName = fileName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Ignores value and binds the same five arguments to a new instance with the given
        // completion.
        return (Continuation<Unit>) (Continuation) new FileCopyCoroutine(saver, destination, destinationDir,
                source, fileName, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The body's result is dropped and Unit is returned in every case.
        FileCopyCoroutine coroutine = (FileCopyCoroutine) (Object) create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at run time and the original throwable is thrown
        // as is; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
