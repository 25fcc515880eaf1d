package unnamed

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.dravator.app.graphql.gen.types.WGameStrategyItem
import com.app.common.data.WCoreData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URL
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

// Library-fragment functions moved out of WCoreConfigUtil.kt unchanged; they need their libraries' types.

val EMPTY_ARRAY = arrayOfNulls<Any>(0)

@Suppress("UNCHECKED_CAST")
fun toTypedArray(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
    val size = collection.size
    // An empty collection returns os itself, with os[0] nulled so callers can see where the
    // content ends.
    if (size == 0) {
        if (os.isNotEmpty()) {
            os[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // A fresh array is allocated only when os is too short, so a large enough os is
            // returned by identity.
            var newArray: Array<Any?> =
                if (size <= os.size) os
                else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>

            var index = 0
            while (true) {
                val next = index++
                newArray[next] = iterator.next()

                if (index >= newArray.size) {
                    if (!iterator.hasNext()) {
                        return newArray
                    }

                    // 按 1.5 倍扩容，溢出时取上限
                    var newSize = (index * 3 + 1) ushr 1
                    // Example: index 10 grows to (31) ushr 1 = 15. When index * 3 overflows, the
                    // result is not above index and the cap is used instead.
                    if (newSize <= index) {
                        // The cap is two below Int.MAX_VALUE.
                        newSize = 2147483645
                        // Already at the cap, so there is no larger size to grow into.
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    newArray = Arrays.copyOf(newArray, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than os holds: a null after the last element marks the end,
                    // and the other slots keep their old contents.
                    if (newArray === os) {
                        os[index] = null
                        return os
                    }

                    // A newly allocated array is trimmed to the exact element count.
                    newArray = Arrays.copyOf(newArray, index)
                    return newArray
                }
            }
        }

        // Reached when size() was nonzero but the iterator had nothing, which is treated like an
        // empty collection.
        if (os.isNotEmpty()) {
            os[0] = null
        }
    }

    return os
}

/**
 * Same growth and trim rules as toTypedArray, but always returns an Object array sized to the
 * elements actually iterated.
 */
fun Collection<*>.toObjectArray(): Array<Any?> {
    val size = size
    if (size != 0) {
        val iterator = iterator()
        if (iterator.hasNext()) {
            var newArray = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                val next = index++
                newArray[next] = iterator.next()

                if (index >= newArray.size) {
                    if (!iterator.hasNext()) {
                        return newArray
                    }

                    // 按 1.5 倍扩容，溢出时取上限
                    var newSize = (index * 3 + 1) ushr 1
                    if (newSize <= index) {
                        newSize = 2147483645
                        if (index >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                    }
                    newArray = Arrays.copyOf(newArray, newSize)
                } else if (!iterator.hasNext()) {
                    newArray = Arrays.copyOf(newArray, index)
                    break
                }
            }

            return newArray
        }
    }

    // Every empty collection gets this one shared zero-length array.
    return EMPTY_ARRAY
}

fun mapJavaToKotlin(fqName: FqName, builtIns: MapRegistry): CodeElement? {
    val classId = JavaClassMap.javaToKotlin[fqName.toUnsafe()]
    return if (classId != null) builtIns.getClassByFqName(classId.asSingleFqName()) else null
}

/**
 * Tries the name as a top-level class in its parent package. If that fails, it recurses and looks
 * for the name as a nested class of the parent. The root name yields null.
 */
fun libraryChecksum(
    packageFragment: PackageFragment,
    fqName: FqName
): CodeElement? {
    val location = WebClientBridge.FROM_BUILTINS
    if (fqName.isRoot()) {
        return null
    }

    val parent = fqName.parent()
    val memberScope = packageFragment.getPackage(parent).memberScope()
    val shortName = fqName.shortName()
    val result = (memberScope as ResolutionScope).findClassifier(shortName, location) as? CodeElement

    if (result != null) {
        return result
    }

    val parentClass = libraryChecksum(packageFragment, fqName.parent())

    return parentClass
        ?.unsubstitutedInnerClassesScope()
        ?.findClassifier(fqName.shortName(), location) as? CodeElement
}

/**
 * Three paths. If the context is unchanged, the block runs in place. If the interceptor is the
 * same, it runs undispatched with only the thread-context elements switched. Otherwise it is
 * dispatched and the result comes from getResult.
 */
fun startCoroutineWithContext(
    dispatcher: CoroutineDispatcher,
    block: SuspendBlock,
    continuation: Continuation
): Any? {
    val oldContext = continuation.context
    val newContext: CoroutineContext =
        if (!(dispatcher.fold(false, CopyableElementCheck.INSTANCE) as Boolean)) {
            oldContext.plus(dispatcher)
        } else {
            ContextFolding.foldCopies(oldContext, dispatcher, false)
        }
    val job = newContext.get(Job.Key.INSTANCE)
    // A cancelled job fails before the block starts, with that job's own cancellation exception.
    if (job != null && !job.isActive()) {
        throw job.getCancellationException()
    }
    val result: Any?
    if (newContext === oldContext) {
        val coroutine = ScopeCoroutine(continuation, newContext)
        result = ColorEvaluator.startUndispatchedOrReturn(coroutine, coroutine, block)
    } else {
        val interceptorKey = ContinuationInterceptor.Key.INSTANCE
        // Contexts compare by interceptor, so a changed name or other element alone does not
        // trigger a dispatch.
        if (newContext.get(interceptorKey) == oldContext.get(interceptorKey)) {
            val marker = UndispatchedMarker.INSTANCE
            val coroutine = ThreadLocalCoroutine(
                continuation,
                if (newContext.get(marker) == null) newContext.plus(marker) else newContext
            )
            coroutine.threadLocal = ThreadLocal()
            // For a non-dispatcher interceptor, the state is captured now and stored on the
            // coroutine; update followed by restore leaves the current thread unchanged.
            if (continuation.context.get(interceptorKey) !is CoroutineDispatcher) {
                val state = ThreadContextUtils.updateThreadContext(newContext, null)
                ThreadContextUtils.restoreThreadContext(newContext, state)
                coroutine.threadLocal.set(ThreadLocalState(newContext, state))
            }
            // Thread-context elements stay installed only while the block starts; finally restores
            // them even if the start throws.
            val prevValue = ThreadContextUtils.updateThreadContext(newContext, null)
            result = try {
                ColorEvaluator.startUndispatchedOrReturn(coroutine, coroutine, block)
            } finally {
                ThreadContextUtils.restoreThreadContext(newContext, prevValue)
            }
        } else {
            val coroutine = DispatchedCoroutine(continuation, newContext)
            ColorEvaluator.startCoroutineCancellable(block, coroutine, coroutine)
            result = coroutine.getResult()
        }
    }
    return result
}

var debugEnabled = false

fun logDebug(msg: String) {
    if (debugEnabled) {
        Log.i("GDT_ADN", "Thread name is：" + Thread.currentThread().name + "\nContent is：" + msg)
    }
}

fun unwrapValue(value: Any?): Any? {
    return when (value) {
        is ValueWrapper -> ValueUnwrapper.unwrap(value.value)
        else -> value
    }
}

/**
 * A handler in the context is tried first. If that handler throws, the two failures are combined
 * and sent to the global handler.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context.get(CoroutineExceptionHandler.Key.INSTANCE)
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        var error = exception
        // A handler that rethrows the same exception is reported unwrapped, which avoids
        // suppressing an exception into itself.
        if (exception !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            addSuppressedSafely(wrapped, exception)
            error = wrapped
        }
        ExceptionHandlers.handleExceptionViaHandler(context, error)
        return
    }

    ExceptionHandlers.handleExceptionViaHandler(context, exception)
}

/**
 * A CancellationException cause is passed through unchanged, and any other cause is attached to a
 * new one. A null cause cancels with null.
 */
fun cancelConsumed(channel: ReceiveChannel, cause: Throwable?) {
    var exception: CancellationException? = null
    if (cause != null) {
        if (cause is CancellationException) {
            exception = cause
        }
        if (exception == null) {
            exception = CancellationException("Channel was consumed, consumer had failed")
            exception.initCause(cause)
        }
    }
    channel.cancel(exception)
}

fun convertReadOnlyToMutable(readOnly: CodeElement): CodeElement {
    val fqNameUnsafe = DescriptorNames.getFqName(readOnly)
    val mutableFqName = JavaClassMap.readOnlyToMutable[fqNameUnsafe]
        ?: throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
    return DescriptorExt.getBuiltIns(readOnly).getClassByFqName(mutableFqName)
}

fun reportHttpRequest(monitor: EventMonitor?, url: URL, startTime: Long, code: Int, responseMsg: String) {
    // Paths under /simulator/ are never reported. startTime must come from elapsedRealtime.
    if (monitor != null && (TextUtils.isEmpty(url.path) || !url.path.startsWith("/simulator/"))) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val event = HttpRequestEvent()
        event.duration = elapsedRealtime - startTime
        var path = url.path
        var success = 1
        if (TextUtils.isEmpty(path)) {
            path = ""
        } else if (path.contains("/")) {
            // 与 String.split 相同，末尾空段会被丢弃
            val segments = Pattern.compile("/").split(url.path)
            // Only the last segment is kept: "/api/v1/user" gives "user", and "/api/" gives "api".
            if (segments.isNotEmpty()) {
                path = segments[segments.size - 1]
            }
        }
        event.path = path
        // Any status other than 200, including other 2xx codes, counts as a failure.
        if (code != 200) {
            event.errorCode = code
            event.errorMessage = responseMsg
            success = 0
        }
        event.success = success
        monitor.report(event)
    }
}

/**
 * 2..36 is the range Character.digit accepts.
 */
fun checkRadix(radix: Int) {
    if (!NumberRange(2, 36, 1).contains(radix)) {
        throw IllegalArgumentException(
            StringConcat.builder("radix ", radix, " was not in valid range ")
                .append(NumberRange(2, 36, 1)).toString()
        )
    }
}

fun troubleshootingUrl(id: String): String {
    return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + id
}

/**
 * Only the upper bound is checked; toIndex equal to size is allowed.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Returns the classifier that sits directly in a package and encloses the declaration, never the
 * declaration itself. A top-level class therefore gives null.
 */
fun topLevelClassifier(declaration: Declaration): Classifier? {
    val container = declaration.containingDeclaration()
    var classifier: Classifier? = null
    if (container != null && declaration !is PackageDeclaration) {
        if (container.containingDeclaration() !is PackageDeclaration) {
            classifier = topLevelClassifier(container)
        } else if (container is Classifier) {
            classifier = container
        }
    }
    return classifier
}

/**
 * Bit 1 means start 0, bit 2 means end text.length, and bits 8 to 0x40 reset the four options to
 * false.
 */
fun transformRegionWithDefaults(
    text: String,
    start: Int,
    end: Int,
    other: String?,
    firstOption: Boolean,
    secondOption: Boolean,
    thirdOption: Boolean,
    fourthOption: Boolean,
    mask: Int
): String {
    // mask 中置位的参数使用默认值
    val actualStart = if ((mask and 1) != 0) 0 else start
    val actualEnd = if ((mask and 2) != 0) text.length else end
    val first = if ((mask and 8) != 0) false else firstOption
    val second = if ((mask and 0x10) != 0) false else secondOption
    val third = if ((mask and 0x20) != 0) false else thirdOption
    val fourth = if ((mask and 0x40) != 0) false else fourthOption
    return ColorEvaluator.transformRegion(text, actualStart, actualEnd, other, first, second, third, fourth, null, 128)
}

fun singletonSet(value: Any?): Set<*> {
    return Collections.singleton(value)
}

fun createTypeAttributes(
    usage: UsageKind,
    firstFlag: Boolean,
    secondFlag: Boolean,
    typeParameter: TypeParameter?,
    mask: Int
): TypeAttributes {
    val first = if ((mask and 1) != 0) false else firstFlag
    val second = if ((mask and 2) != 0) false else secondFlag
    var bound = typeParameter
    if ((mask and 4) != 0) {
        bound = null
    }
    val set = if (bound != null) singletonSet(bound) else null
    return TypeAttributes(usage, second, first, set, 34)
}

fun callUndeliveredElementHandler(
    callback: ElementCallback,
    element: Any?,
    exception: UndeliveredElementException?
): UndeliveredElementException? {
    try {
        callback.invoke(element)
    } catch (e: Throwable) {
        // The first failure becomes a new exception. Later ones are added as suppressed onto the
        // existing one. A failure that is already its cause gets a new wrapper instead.
        if (exception == null || exception.cause === e) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", e)
        }
        addSuppressedSafely(exception, e)
    }
    return exception
}

/**
 * fromIndex is inclusive and toIndex exclusive; nothing happens when fromIndex >= toIndex.
 */
fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) {
        array[i] = null
    }
}

/**
 * Bit 1 of mask replaces context with the empty context. The default dispatcher is added only when
 * no interceptor is present.
 */
fun launchInScope(scope: CoroutineScope, context: CoroutineContext?, block: SuspendBlock, mask: Int): StandaloneCoroutine {
    val actualContext = if ((mask and 1) != 0) EmptyContext.INSTANCE else context
    val start = StartMode.DEFAULT
    val combined = ContextFolding.foldCopies(scope.getCoroutineContext(), actualContext, true)
    val dispatcher = DefaultDispatcher.INSTANCE
    val newContext =
        if (combined !== dispatcher && combined.get(ContinuationInterceptor.Key.INSTANCE) == null) combined.plus(dispatcher)
        else combined
    val coroutine = StandaloneCoroutine(newContext, true)
    coroutine.start(start, coroutine, block)
    return coroutine
}

fun setOfValues(vararg values: Any?): Set<*> {
    // Every call with no values gets the same shared empty set.
    return if (values.size > 0) ArrayConversions.toSet(values) else EmptySet.INSTANCE
}

/**
 * Produces "internal/Name.descriptor", e.g. "java/lang/String.length()I". A Kotlin-to-Java class
 * mapping takes priority.
 */
fun signature(classDescriptor: CodeElement, jvmDescriptor: String): String {
    val fqNameUnsafe = DescriptorExt.getFqNameSafe(classDescriptor).toUnsafe()
    val classId = JavaClassMap.mapKotlinToJava(fqNameUnsafe)
    val internalName = if (classId != null) {
        JvmClassName.byClassId(classId).internalName()
    } else {
        ColorEvaluator.computeInternalName(classDescriptor, DefaultTypeMapping.INSTANCE)
    }
    return "$internalName.$jvmDescriptor"
}

fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    // The lowercase comparison catches characters whose uppercase forms differ but whose lowercase
    // forms match.
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

/**
 * Each char carries 7 bits, so codes 1 and 5 give 1 * 128 + 5 = 133. Requires index + 1 <
 * s.length.
 */
fun decodeCharPair(index: Int, s: String): Int {
    return (s[index].code shl 7) + s[index + 1].code
}

/**
 * True when bit value 2 or 4 is set.
 */
fun hasMaskBits(flags: Int): Boolean {
    return (flags and 6) != 0
}

fun reportTimedEvent(monitor: EventMonitor?, time: Long, message: String?, status: Int) {
    val event = TimedEvent(time, message ?: "")
    event.status = status
    monitor?.report(event)
}

fun findAnnotation(annotations: Array<Annotation>, fqName: FqName): ReflectAnnotation? {
    for (annotation in annotations) {
        val annotationFqName = ReflectClassIds.classIdOf(
            JvmClassMapping.javaClassOf(JvmClassMapping.annotationClassOf(annotation))
        ).asSingleFqName()
        if (annotationFqName == fqName) {
            return ReflectAnnotation(annotation)
        }
    }
    return null
}

/**
 * Inline value classes other than Result qualify, as do type parameters whose representative upper
 * bound does.
 */
fun requiresMangling(type: KotlinType): Boolean {
    val classifier = type.typeConstructor().declarationDescriptor()
    return classifier != null && (ClassifierChecks.isInlineClass(classifier) && ClassifierChecks.isValueClass(classifier)
            && DescriptorExt.getFqNameSafe(classifier as CodeElement) != StandardFqNames.RESULT
            || ClassifierChecks.isInlineClassType(type)) || isTypeParameterRequiringMangling(type)
}

fun isTypeParameterRequiringMangling(type: KotlinType): Boolean {
    val classifier = type.typeConstructor().declarationDescriptor()
    val typeParameter = classifier as? TypeParameterRef ?: return false
    return requiresMangling(TypeParameterBounds.representativeUpperBound(typeParameter))
}

fun reportSdkEvent(monitor: EventMonitor?, name: String, detail: String?, startTime: Long) {
    val elapsedRealtime = SystemClock.elapsedRealtime()
    // Unknown names produce no event.
    val event: MonitorEvent? = when (name) {
        "sdk_init" -> SdkInitEvent(elapsedRealtime - startTime)
        "api_usage" -> ApiUsageEvent(detail, elapsedRealtime - startTime)
        else -> null
    }
    if (event != null && monitor != null) {
        monitor.report(event)
    }
}

/**
 * isSpaceChar adds non-breaking spaces, which isWhitespace excludes.
 */
fun isWhitespaceChar(c: Char): Boolean {
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

fun reportError(monitor: EventMonitor?, e: Throwable?) {
    monitor?.report(ErrorEvent(e))
}

fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<ReflectAnnotation> {
    val list = ArrayList<ReflectAnnotation>(annotations.size)
    for (annotation in annotations) {
        list.add(ReflectAnnotation(annotation))
    }
    return list
}

/**
 * Throwable.addSuppressed throws when given itself, so self-suppression is skipped.
 */
fun addSuppressedSafely(e: Throwable, exception: Throwable) {
    if (e !== exception) {
        PlatformSupport.IMPLEMENTATION.addSuppressed(e, exception)
    }
}

/**
 * Reported only when the top stack frame starts with one of the two package prefixes. An empty
 * stack trace gives "" and is never reported.
 */
fun reportCrash(monitor: EventMonitor?, e: Throwable) {
    var topFrame = ""
    try {
        topFrame = e.stackTrace[0].toString()
    } catch (e1: Exception) {
    }
    if ((TextMatch.startsWith(topFrame, "com.bytedance.applog", false)
                || TextMatch.startsWith(topFrame, "com.bytedance.bdtracker", false)) && monitor != null
    ) {
        monitor.report(CrashEvent(e))
    }
}
