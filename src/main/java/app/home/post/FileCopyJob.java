/*
 * Coroutine body that copies sourceFile to targetFile, creating targetDir first, and then asks the
 * media scanner to index the copy. If targetFile already exists, nothing is copied or scanned, so
 * a repeat run neither overwrites nor rescans. The scanned path is built from targetDir and
 * fileName rather than from targetFile, so callers must pass values that name the same file.
 * create and invoke each build a fresh job with the same five arguments, and invoke runs the body
 * at once on the calling thread.
 */
package app.home.post;

import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import unnamed.EmptyScanListener;

@DebugMetadata(c = "com.tallalin.android.mediadownloader.home.post.FileUtilPost$copyFileFromTo$1", f = "FileUtilPost.kt", l = {}, m = "invokeSuspend")
public final class FileCopyJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Supplies the context handed to the media scanner.
    public final MediaDownloader fileUtil;
    public final String fileName;
    public final File sourceFile;
    public final File targetFile;
    public final String targetDir;

    public FileCopyJob(MediaDownloader fileUtil, File targetFile, String targetDir, File sourceFile, String fileName, Continuation continuation) {
        super(2, continuation);
        this.fileUtil = fileUtil;
        this.targetFile = targetFile;
        this.targetDir = targetDir;
        this.sourceFile = sourceFile;
        this.fileName = fileName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new FileCopyJob(this.fileUtil, this.targetFile, this.targetDir, this.sourceFile, this.fileName, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        FileCopyJob job = new FileCopyJob(this.fileUtil, this.targetFile, this.targetDir, this.sourceFile, this.fileName, completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously here and its return value is dropped, so invoke yields Unit
        // unless the body throws.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows if the resumed result carries a failure, before any file work starts.
            kotlin.ResultKt.throwOnFailure(result);
            if (!this.targetFile.exists()) {
                // The mkdirs result is not checked. If the directory still cannot be made, opening
                // the output stream fails instead.
                new File(this.targetDir).mkdirs();
                // On API 29 and up, FileUtils.copy is used. An IOException there is printed, and
                // the partial target is removed without a scan.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Because the source is opened inside the resource list, a missing source also
                    // lands in the IOException handler.
                    try (InputStream input = new FileInputStream(this.sourceFile);
                         OutputStream output = new FileOutputStream(this.targetFile)) {
                        FileUtils.copy(input, output);
                    } catch (IOException e) {
                        e.printStackTrace();
                        this.targetFile.delete();
                        return Unit.INSTANCE;
                    }
                } else {
                    // Both streams are closed with the failure attached, as Kotlin's use() does
                    InputStream inputStream = new FileInputStream(this.sourceFile);
                    Throwable failure = null;
                    try {
                        OutputStream outputStream = new FileOutputStream(this.targetFile);
                        Throwable outputFailure = null;
                        try {
                            // Copies in 1024-byte chunks. A 2500-byte source is read as 1024, 1024
                            // and 452 bytes, then read returns -1 and the loop ends.
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int bytes = inputStream.read(buffer);
                                if (bytes <= 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, bytes);
                            }
                        } catch (Throwable copyFailure) {
                            outputFailure = copyFailure;
                            // The failure is recorded for closeFinally and then rethrown. On this
                            // path any partly written target stays in place and the scan is
                            // skipped.
                            throw copyFailure;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(outputStream, outputFailure);
                        }
                    } catch (Throwable streamFailure) {
                        failure = streamFailure;
                        throw streamFailure;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(inputStream, failure);
                    }
                }
                // MIME types are passed as null, so the scanner infers them from the file
                // extension.
                MediaScannerConnection.scanFile(this.fileUtil.context, new String[]{this.targetDir + File.separator + this.fileName}, null, EmptyScanListener.NO_OP_FIRST);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only exists so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
