/*
 * Builds AudioDeviceInfo objects for Robolectric's shadow AudioManager by writing the type, id and
 * name onto the built device's port through reflection, which lets the tests list, select and
 * remove inputs by id.
 */
package unnamed

import android.media.AudioDeviceInfo
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** An input device of the given type, id and product name (AudioDeviceInfoBuilder sets neither). */
fun inputDevice(type: Int, id: Int, name: String = ""): AudioDeviceInfo =
    AudioDeviceInfoBuilder.newBuilder().build().also {
        val port = ReflectionHelpers.getField<Any>(it, "mPort")
        val inputType = ClassParameter.from(Int::class.java, type)
        // The public device type is converted to its internal input-device value by
        // AudioDeviceInfo's own static method before it is stored on the port.
        ReflectionHelpers.setField(port, "mType", ReflectionHelpers.callStaticMethod<Int>(
            AudioDeviceInfo::class.java, "convertDeviceTypeToInternalInputDevice", inputType))
        // The id is stored on the port's handle, not on the port itself.
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(port, "mHandle"), "mId", id)
        ReflectionHelpers.setField(port, "mName", name)
    }
