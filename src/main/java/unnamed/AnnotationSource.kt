/*
 * Wraps an Annotation as a Kotlin reflection SourceElement whose containing file is always
 * SourceFile.NO_SOURCE_FILE.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

/**
 * Wrapper class for annotation sources
 */
class AnnotationSource(val annotation: Annotation) : SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
