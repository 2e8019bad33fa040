/*
 * Builds, during class initialization, one map from KClass to adapter objects for String, the
 * primitive types and their arrays, unsigned types, Unit and Nothing. Entries for classes that may
 * be absent at runtime are added inside try blocks, and a NoClassDefFoundError or
 * ClassNotFoundException just leaves that entry out. After filling, b() is called on the map and
 * its m flag is set, and the result is published as typeAdapters.
 */
package unnamed

import kotlin.reflect.KClass

abstract class PrimitiveTypeRegistry {
    companion object {
        @JvmField
        val typeAdapters: HashMapBase<KClass<*>, Any>

        init {
            // The map starts with 8 as its constructor argument, although 23 entries are added
            // unconditionally.
            var map = HashMapBase<KClass<*>, Any>(8)
            map.put(Reflection2.a(String::class.java), ByteBufferArrayPool)
            map.put(Reflection2.a(Char::class.java), CharPool)
            map.put(Reflection2.a(CharArray::class.java), CharArrayPool)
            map.put(Reflection2.a(Double::class.java), DoublePool)
            map.put(Reflection2.a(DoubleArray::class.java), DoubleArrayPool)
            map.put(Reflection2.a(Float::class.java), FloatPool)
            map.put(Reflection2.a(FloatArray::class.java), FloatArrayPool)
            map.put(Reflection2.a(Long::class.java), LongPool)
            map.put(Reflection2.a(LongArray::class.java), LongArrayPool)
            map.put(Reflection2.a(UInt::class.java), UIntPool)
            map.put(Reflection2.a(Int::class.java), IntPool)
            map.put(Reflection2.a(IntArray::class.java), IntArrayPool)
            map.put(Reflection2.a(ULong::class.java), ULongPool)
            map.put(Reflection2.a(Short::class.java), ShortPool)
            map.put(Reflection2.a(ShortArray::class.java), ShortArrayPool)
            map.put(Reflection2.a(UShort::class.java), UShortPool)
            map.put(Reflection2.a(Byte::class.java), BytePool)
            map.put(Reflection2.a(ByteArray::class.java), ByteArrayPool)
            map.put(Reflection2.a(UByte::class.java), UBytePool)
            map.put(Reflection2.a(Boolean::class.java), BooleanPool)
            map.put(Reflection2.a(BooleanArray::class.java), BooleanArrayPool)
            map.put(Reflection2.a(Unit::class.java), UnitPool)
            map.put(Reflection2.a(Nothing::class.java), ac0.a)
            // Optional entries are skipped when their classes are not available.
            try {
                // Touching um.d right after resolving the class makes a missing class fail here,
                // before anything is put.
                val kClass = Reflection2.a(um::class.java)
                um.d
                map.put(kClass, wm.a)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                // The four unsigned array types get their own try blocks, so one failure does not
                // skip the others.
                map.put(Reflection2.a(ULongArray::class.java), ULongArrayPool)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                map.put(Reflection2.a(UIntArray::class.java), UIntArrayPool)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                map.put(Reflection2.a(UShortArray::class.java), UShortArrayPool)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                map.put(Reflection2.a(UByteArray::class.java), UByteArrayPool)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                map.put(Reflection2.a(uu0::class.java), vu0.a)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            map.b()
            map.m = true
            // When the i field is not positive, the built map is dropped and the shared
            // HashMapBase.n instance is used instead.
            if (map.i <= 0) {
                map = HashMapBase.n as HashMapBase<KClass<*>, Any>
            }
            // Assigned only after every put and the b() call, so readers of typeAdapters never see
            // a partly built map.
            typeAdapters = map
        }
    }
}
