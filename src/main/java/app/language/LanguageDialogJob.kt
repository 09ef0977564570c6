package app.language

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * value.element is read only after switching to Main, not at call time.
 */
suspend fun <T> updateOnMain(value: Ref.ObjectRef<T>, update: (T) -> Unit) {
    withContext(Dispatchers.Main) {
        update(value.element)
    }
}
