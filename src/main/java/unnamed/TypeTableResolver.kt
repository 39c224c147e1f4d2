package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeTable

/**
 * Holds the types of a type table; types from the first nullable index on are marked nullable.
 */
class TypeTableResolver(typeTable: TypeTable) {
    /**
     * Index is list position: every type at or after firstNullable gets a nullable copy, and
     * earlier types are kept unchanged.
     */
    private val types: List<Type> = if (typeTable.hasFirstNullable()) {
        val firstNullable = typeTable.firstNullable
        typeTable.typeList.mapIndexed { i, type ->
            if (i >= firstNullable)
                type.toBuilder().apply { setNullable(true) }.build()
            else type
        }
    } else {
        // Without firstNullable, every type is returned exactly as stored.
        typeTable.typeList
    }

    fun getType(index: Int): Type = types[index]
}
