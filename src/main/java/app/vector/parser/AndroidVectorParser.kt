/*
 * Reads float attributes for a vector XML element from a TypedArray, returning the default when
 * the parser's current tag lacks the named attribute. It also ORs each array's
 * changing-configuration bits into config, which equality and hashing use together with the
 * parser.
 */
package app.vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(val xmlParser: XmlResourceParser) {
	val pathParser = PathParser()
	
	/**
	 * Bitmask that only grows: OR never clears a bit. For example, 0b01 merged with 0b10 gives
	 * 0b11.
	 */
	var config = 0
	
	fun getNamedFloat(
		typedArray: TypedArray, name: String, index: Int, defaultFloat: Float
	): Float {
		return (if (TypedArrayUtils.hasAttribute(xmlParser, name)) {
			typedArray.getFloat(index, defaultFloat)
		} else {
			defaultFloat
		}).also {
			// This runs on both branches, so the bits are merged even when the default is
			// returned.
			updateConfig(typedArray.changingConfigurations)
		}
	}
	
	fun updateConfig(other: Int) {
		config = other or config
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AndroidVectorParser) return false
		if (xmlParser != other.xmlParser) return false
		if (config != other.config) return false
		return true
	}
	
	override fun hashCode(): Int {
		var result = xmlParser.hashCode()
		result = 31 * result + config.hashCode()
		return result
	}
	
	override fun toString(): String {
		return "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
	}
}
