package app.language

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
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

/**
 * The language dialog's list loader (LanguageManager launches it): on Main, LanguageLoadCoroutine
 * fills the adapter held in adapterRef.
 */
class ApplyLanguageCoroutine(private val adapterRef: Ref.ObjectRef<LanguageAdapter>, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateOnMain(adapterRef) { LanguageLoadCoroutine(it, null).invokeSuspend(Unit) }
}
