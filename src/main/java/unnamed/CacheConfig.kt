/*
 * Holds the shared cache settings as one global instance that is built from a mutable Options
 * object. Initializer2.init copies builder values into a new CacheConfig and fills in a default
 * disk directory. It also registers activity lifecycle callbacks on the application, then
 * publishes the result in the companion's instance field and through CacheManager.setConfig.
 * Calling init with a new builder tears the previous instance down first.
 */
package unnamed

import android.app.Application
import java.io.Serializable

/**
 * 缓存的一些共用配置属性
 */
class CacheConfig : Serializable {
    @JvmField
    var application: Application? = null

    @JvmField
    var host: String? = null

    @JvmField
    var userAgent: String? = null

    @JvmField
    var token: Int = 0

    @JvmField
    var threads: String? = null

    @JvmField
    var suffix: String? = null

    @JvmField
    var directory: String? = null

    @JvmField
    var ttl: Int = 0

    @JvmField
    var name: String? = null

    @JvmField
    var key: String? = null

    @JvmField
    var prefix: String? = null

    @JvmField
    var listener: CacheListener? = null

    /**
     * Holds the same list object that the builder passed in, so clearing it during a later init
     * also empties the caller's list.
     */
    @JvmField
    var pages: ArrayList<Any>? = null

    @JvmField
    var debug: Boolean = false

    @JvmField
    var logging: Boolean = false

    @JvmField
    var compress: Boolean = false

    @JvmField
    var diskCacheEnabled: Boolean = false

    @JvmField
    var maxSize: Int = 0

    @JvmField
    var timeout: Int = 0

    @JvmField
    var retry: Int = 0

    @JvmField
    var limit: Int = 0

    @JvmField
    var version: Int = 0

    /**
     * Mutable input for Initializer2.init, which reads it once; changing it after init has no
     * effect on the published config.
     */
    class Options {
        @JvmField
        var application: Application? = null

        @JvmField
        var logging: Boolean = false

        @JvmField
        var host: String? = null

        @JvmField
        var userAgent: String? = null

        @JvmField
        var token: Int = 0

        @JvmField
        var pages: ArrayList<Any>? = null

        // 磁盘路径
        @JvmField
        var directory: String? = null

        // 缓存名
        @JvmField
        var name: String? = null

        // 缓存key
        @JvmField
        var key: String? = null

        // 映射名
        @JvmField
        var suffix: String? = null

        // 最大缓存空间
        @JvmField
        var maxSize: Int = 0

        @JvmField
        var limit: Int = 0

        // 资源时效时长
        @JvmField
        var ttl: Int = 0

        // 线程数目
        @JvmField
        var threads: String? = null

        // 压缩体积
        @JvmField
        var compress: Boolean = false

        /**
         * Copied into CacheConfig.debug by init.
         */
        @JvmField
        var diskLogging: Boolean = false

        @JvmField
        var diskCacheEnabled: Int = 0

        // 资源标签
        @JvmField
        var prefix: String? = null

        @JvmField
        var retry: Int = 0

        @JvmField
        var timeout: Int = 0

        @JvmField
        var version: Int = 0
    }

    object Initializer2 {

        /**
         * Remembered so the next init can unregister exactly the callbacks it registered.
         */
        private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

        /**
         * A null builder returns the current instance unchanged, which may be null. A non-null
         * builder always builds a fresh config. For example, calling init(a) and then init(b)
         * leaves only b's values and b's callbacks registered.
         */
        @JvmStatic
        fun init(builder: Options?): CacheConfig? {
            val current = instance
            // A non-null builder always replaces the existing instance. The old listener is
            // released and its pages, if any, cleared first.
            if (current != null && builder != null) {//释放旧的单例
                // This runs before instance is cleared, because it needs the old config's
                // application to unregister from.
                lifecycleCallbacks?.let { current.application?.unregisterActivityLifecycleCallbacks(it) }
                lifecycleCallbacks = null
                current.listener?.release()
                current.pages?.clear()
                instance = null
            }
            //初始化新的单例
            if (instance == null) {
                // With no instance and no builder, this returns before CacheManager.setConfig is
                // called.
                if (builder == null) return null
                // Throws if the builder has no application; by then any previous instance has
                // already been released.
                val application = builder.application!!
                val config = CacheConfig()
                config.application = application
                config.host = builder.host
                config.userAgent = builder.userAgent
                config.token = builder.token
                config.threads = builder.threads
                config.suffix = builder.suffix
                // When no directory is given, the default path is built from the application's
                // package name.
                config.directory = builder.directory ?: "/storage/emulated/0/Android/data/${application.packageName}/cache"
                config.ttl = builder.ttl
                config.name = builder.name
                config.key = builder.key
                config.prefix = builder.prefix
                config.listener = null
                config.pages = builder.pages
                config.debug = builder.diskLogging
                config.logging = builder.logging
                config.compress = builder.compress
                config.maxSize = builder.maxSize
                config.timeout = builder.timeout
                config.retry = builder.retry
                config.limit = builder.limit
                config.version = builder.version
                // The callbacks receive the new config and are registered before it becomes the
                // global instance.
                lifecycleCallbacks = LifecycleCallbacks(config).also { application.registerActivityLifecycleCallbacks(it) }
                instance = config
            }
            // Runs for every non-early return, so CacheManager also receives the unchanged
            // instance when builder is null.
            return instance.also { CacheManager.setConfig(it) }
        }
    }

    /**
     * With JvmField on a companion property, Java callers see instance as a static field of
     * CacheConfig; only init writes it here.
     */
    companion object {
        //当前全局配置单例
        @JvmField
        var instance: CacheConfig? = null
    }
}
