package unnamed

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory

/**
 * Single instance factory - for single instance definition
 */
class SingleInstanceFactory<T>(
    koin: Koin,
    beanDefinition: BeanDefinition<T>
) : InstanceFactory<T>(koin, beanDefinition) {

    private var instance: T? = null

    override fun drop() {
        // The onClose callback of beanDefinition, if present, receives the instance, which can
        // still be null when nothing was created.
        beanDefinition.callbacks.onClose?.invoke(instance)
        instance = null
    }

    /**
     * Creates on the first call only; later calls return the stored instance until drop clears
     * it.
     */
    override fun get(context: InstanceContext): T {
        if (!isCreated()) {
            instance = create(context)
        }
        return instance ?: throw IllegalStateException("Single instance created couldn't return value")
    }

    override fun isCreated(): Boolean = (instance != null)

    override fun create(context: InstanceContext): T = synchronized(this) {
        // Inside the lock, an instance already present is returned instead of calling super.create
        // again, and a new one is stored before the lock is released.
        if (instance == null) super.create(context).also { instance = it } else instance
            ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
