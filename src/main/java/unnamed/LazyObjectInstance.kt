package unnamed

import java.lang.reflect.Field
import kotlin.jvm.internal.Lambda

/**
 * Index 0 yields the object instance of the described class, and index 1 yields receiver itself.
 * Any other index throws NullPointerException.
 */
public class LazyObjectInstance : Lambda<Any?>, Function0<Any?> {

    val receiver: Any
    val index: Int

    constructor(index: Int, receiver: Any) : super(0) {
        this.index = index
        this.receiver = receiver
    }

    override fun invoke(): Any? {
        if (index != 0) {
            if (index != 1) {
                throw NullPointerException()
            }
            return receiver
        }
        val descriptor = (receiver as t0.b0.z.b.a0.a).a()
        var instance: Any? = null
        // Descriptors of any kind other than OBJECT return null.
        if (descriptor.i() == t0.b0.z.b.r2.b.h.OBJECT) {
            // A companion object is held in a field of its enclosing class, any other object in INSTANCE
            val declaredField: Field = if (!descriptor.z()) {
                (receiver as t0.b0.z.b.a0.a).`this$0`.j.getDeclaredField("INSTANCE")
            } else {
                if (!t0.b0.z.b.r2.a.e.a(descriptor)) {
                    (receiver as t0.b0.z.b.a0.a).`this$0`.j.enclosingClass.getDeclaredField(descriptor.k().b())
                } else {
                    (receiver as t0.b0.z.b.a0.a).`this$0`.j.getDeclaredField("INSTANCE")
                }
            }
            // The field is static, so get takes null; a null value throws TypeCastException.
            instance = declaredField.get(null)
                ?: throw TypeCastException("null cannot be cast to non-null type T")
        }

        return instance
    }
}
