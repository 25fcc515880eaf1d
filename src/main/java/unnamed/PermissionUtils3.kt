/*
 * Answers permission calls by passing the granted list and flag straight to the callback, and
 * keeps shared marker constants plus static helpers for fragments, lists, comparison, appending,
 * UTF-8 detection and flow collection. The helpers keep no mutable state of their own. Fragment
 * helpers take a direct path for OptimizedFragmentProvider and otherwise build the full fragment
 * list.
 */
package unnamed

import android.app.Activity
import java.io.EOFException
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import okio.Buffer

open class PermissionUtils3 :
    PermissionInterceptor,
    InstanceFactory,
    EnabledFlag {

    /**
     * Does no request work: a null callback means nothing happens.
     */
    override fun notifyGranted(
        activity: Activity,
        permissions: ArrayList<Any?>,
        granted: ArrayList<Any?>,
        flag: Boolean,
        callback: GrantCallback?
    ) {
        callback?.onGranted(granted, flag)
    }

    override fun isEnabled(): Boolean = true

    /**
     * Requests nothing itself and hands granted, flag and callback to
     * GrantCallback.notifyCallback.
     */
    override fun requestPermissions(
        activity: Activity,
        permissions: ArrayList<Any?>,
        granted: ArrayList<Any?>,
        flag: Boolean,
        callback: GrantCallback?
    ) {
        GrantCallback.notifyCallback(granted, flag, callback)
    }

    override fun construct(): LinkedHashMap<Any?, Any?> = LinkedHashMap()

    companion object {
        @JvmField
        val EMPTY_STATE = CacheResult("EMPTY")

        @JvmField
        val OFFER_SUCCESS_STATE = CacheResult("OFFER_SUCCESS")

        @JvmField
        val OFFER_FAILED_STATE = CacheResult("OFFER_FAILED")

        @JvmField
        val POLL_FAILED_STATE = CacheResult("POLL_FAILED")

        @JvmField
        val ENQUEUE_FAILED_STATE = CacheResult("ENQUEUE_FAILED")

        @JvmField
        val ON_CLOSE_HANDLER_INVOKED_STATE = CacheResult("ON_CLOSE_HANDLER_INVOKED")

        @JvmField
        val INSTANCE = PermissionUtils3()

        // Appends to list and keeps its existing contents: an OptimizedFragmentProvider fills it
        // itself, and any other provider's getFragments result is added in bulk.
        @JvmStatic
        fun collectPackageFragments(
            provider: FragmentProvider,
            fqName: QualifiedName,
            list: ArrayList<Any?>,
        ) {
            if (provider is OptimizedFragmentProvider) {
                provider.collectFragments(fqName, list)
            } else {
                list.addAll(provider.getFragments(fqName))
            }
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.size - 1

        // With a transform, its result must be a CharSequence or null, or the cast throws. Without
        // one, Char is appended as a single char and other non-text values via toString; per
        // Appendable, null appends the text null.
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(
            appendable: Appendable,
            element: Any?,
            transform: UnaryFunction<Any?, Any?>?,
        ) {
            if (transform != null) {
                appendable.append(transform.invoke(element) as CharSequence?)
            } else when (element) {
                null           -> {
                    appendable.append(null as CharSequence?)
                }

                is CharSequence -> {
                    appendable.append(
                        element as CharSequence?
                    )
                }

                is Char        -> {
                    appendable.append(
                        element
                    )
                }

                else           -> appendable.append(element.toString())
            }
        }

        @JvmStatic
        fun getPackageFragments(
            provider: FragmentProvider,
            fqName: QualifiedName,
        ): ArrayList<Any?> = ArrayList<Any?>().apply { collectPackageFragments(provider, fqName, this) }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        // Calls convert on the target's timeUnit with the source's timeUnit, so duration is read
        // in sourceUnit.
        @JvmStatic
        fun convertTimeUnit(
            duration: Long,
            sourceUnit: TimeUnitType,
            targetUnit: TimeUnitType,
        ): Long = targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)

        // Without the optimized provider, all fragments are collected only to test emptiness.
        @JvmStatic
        fun isPackageEmpty(
            provider: FragmentProvider,
            fqName: QualifiedName,
        ): Boolean = if (provider is OptimizedFragmentProvider) {
            provider.isEmptyFor(fqName)
        } else {
            getPackageFragments(provider, fqName).isEmpty()
        }

        // Reads a copy of at most the first 64 bytes, so buffer is not consumed, and checks up to
        // 16 code points. A non-whitespace ISO control character means not text. For example, a
        // 10-byte ASCII buffer runs out before 16 reads and returns true.
        @JvmStatic
        fun isProbablyUtf8(buffer: Buffer): Boolean = try {
            val prefix = Buffer().also {
                buffer.copyTo(it, 0,
                    if (buffer.size > 64) 64 else buffer.size)
            }
            repeat(16) {
                if (prefix.exhausted()) return true
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false
        }

        @JvmStatic
        fun invokeBlock(block: ValueProducer, param: PropertyReference): Any? =
            block.invoke()

        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> =
            if (elements.isEmpty()) ArrayList() else ArrayList(
                ArrayCollection(elements, true)
            )

        // Nulls sort first: the same reference, including two nulls, gives 0, a null first gives
        // -1 and a null second gives 1.
        @JvmStatic
        fun compareValues(
            first: Comparable<Any?>?,
            second: Comparable<Any?>?,
        ): Int {
            if (first === second) return 0
            if (first == null) return -1
            if (second == null) return 1
            return first.compareTo(second)
        }

        // A list of two or more elements is returned as the same instance.
        @JvmStatic
        fun optimizeList(list: List<Any?>): List<Any?> = with(list) {
            when (size) {
                0    -> EmptyItems.INSTANCE
                1    -> singletonListOf(get(0))
                else -> this
            }
        }

        /**
         * Collects [flow] into [collector] and returns an upstream failure; failures raised
         * downstream or caused by cancellation are rethrown.
         */
        @JvmStatic
        suspend fun awaitCoroutine(
            flow: FlowSource,
            collector: ValueCollector,
        ): Throwable? {
            // Given to TrackingCollector; a caught exception equal to its element counts as coming
            // from downstream.
            val downstreamError = ObjectHolder<Throwable?>()
            try {
                flow.collect(TrackingCollector(collector, downstreamError))
            } catch (e: Throwable) {
                val fromDownstream = downstreamError.element
                if (fromDownstream == null || fromDownstream != e) {
                    val job = coroutineContext[CancellableTask.Key.INSTANCE]
                    // A cancelled job's own cancellation exception skips this block and is
                    // rethrown unchanged below.
                    if (job == null || !job.isCancelled || job.cancellationException() != e) {
                        // With no recorded downstream error, e is treated as an upstream failure
                        // and returned rather than thrown.
                        if (fromDownstream == null) {
                            return e
                        }
                        // When both exist, a cancellation is attached to the downstream error,
                        // which is thrown. Any other e is thrown and carries the downstream error
                        // as suppressed.
                        if (e is CancellationException) {
                            ThrowableUtils.addSuppressed(fromDownstream, e)
                            throw fromDownstream
                        }
                        ThrowableUtils.addSuppressed(e, fromDownstream)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(element)

        // Throws if backing is set; otherwise, after checkIsMutable, it marks the builder
        // read-only and swaps an empty builder for GrowableList.EMPTY.
        @JvmStatic
        fun sealBuilder(builder: GrowableList): GrowableList {
            if (builder.backing != null) {
                throw IllegalStateException()
            }
            builder.checkIsMutable()
            builder.isReadOnly = true
            return if (builder.length > 0) builder else GrowableList.EMPTY
        }

        @JvmStatic
        fun listOfVarargs(vararg elements: Any?): List<Any?> =
            if (elements.isNotEmpty()) ArrayUtils.asList(elements) else EmptyItems.INSTANCE

        @JvmStatic
        fun concatStrings(first: String, second: String): String =
            StringHelper.concat(first, second)

        @JvmStatic
        fun newStringBuilder(s: String): StringBuilder = LogUtils.startBuilder(s)

        @JvmStatic
        fun listOfNullable(element: Any?): List<Any?> =
            if (element != null) singletonListOf(element) else EmptyItems.INSTANCE

        // Returns nothing and throws ClassCastException, naming the class, when value is not an
        // instance.
        @JvmStatic
        fun castToType(kClass: ClassDescriptor<*>, value: Any?) {
            if (!kClass.isInstance(value)) {
                throw ClassCastException("Value cannot be cast to ${kClass.qualifiedName()}")
            }
        }
    }
}
