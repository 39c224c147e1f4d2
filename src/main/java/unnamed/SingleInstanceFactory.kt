package unnamed

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition

/**
 * Single instance factory - for single instance definition
 */
class SingleInstanceFactory<T>(
    koin: Koin,
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(koin, beanDefinition) {

    private var instance: T? = null

    override fun destroy() {
        // The callback from beanDefinition.a().a(), if present, receives the instance, which can
        // still be null when nothing was created.
        beanDefinition.a().a()?.invoke(instance)
        instance = null
    }

    /**
     * Creates on the first call only; later calls return the stored instance until destroy clears
     * it.
     */
    override fun get(context: InstanceContext): T {
        if (!hasInstance()) {
            instance = create(context)
        }
        return instance ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    fun hasInstance(): Boolean = (instance != null)

    override fun create(context: InstanceContext): T = synchronized(this) {
        // Inside the lock, an instance already present is returned instead of calling super.create
        // again.
        if (instance == null) super.create(context) else instance
            ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
