/*
 * Checks three helpers on small hand-built inputs: MathUtils.max on equal values, the create-once
 * and drop cycle of SingleInstanceFactory over a Koin single definition, and the nullability that
 * TypeTableResolver takes from a type table's first_nullable index.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.koin.dsl.onClose

class UnnamedHelpersTest {
    /**
     * Compares by major only, so distinct instances can tie, and identity then shows which
     * argument max returned.
     */
    private class Version(val major: Int) : Comparable<Version> {
        override fun compareTo(other: Version) = major.compareTo(other.major)
    }

    @Test fun maxKeepsTheFirstOfEqualValues() {
        val a = Version(1)
        val b = Version(1)
        assertSame(a, MathUtils.max(a, b))
        assertSame(b, MathUtils.max(Version(0), b))
    }

    @Test fun singleInstanceIsCreatedOnceAndDroppedWithItsCallback() {
        // Set inside the module block, which has run by the time the factory below reads it.
        lateinit var definition: BeanDefinition<Any>
        val closed = mutableListOf<Any?>()
        val koin = koinApplication {
            modules(module { definition = single { Any() } onClose { closed.add(it) } })
        }.koin
        val factory = SingleInstanceFactory(koin, definition)
        val context = InstanceContext(koin, koin._scopeRegistry.rootScope)
        assertFalse(factory.isCreated())
        val first = factory.get(context)
        assertSame(first, factory.get(context))
        // The test expects drop to hand the held instance to onClose and forget it, so the next
        // get builds another.
        factory.drop()
        assertEquals(listOf<Any?>(first), closed)
        assertFalse(factory.isCreated())
        assertNotSame(first, factory.get(context))
    }

    @Test fun typesFromFirstNullableOnAreNullable() {
        // Three empty types (field 1), then first_nullable = 1 (field 2), as they are serialized.
        fun table(vararg bytes: Byte) = ProtoBuf.TypeTable.PARSER.parseFrom(bytes.inputStream(), ExtensionRegistryLite.getEmptyRegistry())
        val table = table(0x0A, 0, 0x0A, 0, 0x0A, 0, 0x10, 1)
        val resolver = TypeTableResolver(table)
        assertFalse(resolver.getType(0).nullable)
        // Index 0 stays non-nullable while 1 and 2 are nullable: first_nullable = 1 marks that
        // index and every later one.
        assertTrue(resolver.getType(1).nullable && resolver.getType(2).nullable)
        assertFalse(TypeTableResolver(table(0x0A, 0, 0x0A, 0, 0x0A, 0)).getType(2).nullable)
    }
}
