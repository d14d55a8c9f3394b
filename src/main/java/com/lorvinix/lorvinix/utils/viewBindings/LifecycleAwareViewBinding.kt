package com.lorvinix.lorvinix.utils.viewBindings

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.ui.listener2.ReloadListener

/**
 * ViewBinding delegate class that manages the lifecycle of ViewBinding
 */
class LifecycleAwareViewBinding<V : ViewBinding>(val cleanupListener: ReloadListener? = null) : ReadWriteProperty<Fragment, V>,
  LifecycleEventObserver {

  /**
   * Holds the binding only between setValue() and the view lifecycle reaching DESTROYED. Null at
   * any other time, so getValue() throws.
   */
  private var binding: V? = null

  override fun getValue(thisRef: Fragment, property: KProperty<*>): V =
    this.binding ?: throw IllegalStateException(
      "Can't access ViewBinding before onCreateView and after onDestroyView!"
    )

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: V) {
    // If lifecycle is DESTROYED, it means that setValue() was called
    // either during or after onDestroyView() => too late to assign a ViewBinding -> throw exception
    val lifecycle = thisRef.viewLifecycleOwner.lifecycle
    // The view lifecycle of an earlier view also reports DESTROYED, so a late assignment fails
    // here instead of registering an observer that would never fire.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
      throw IllegalStateException(
        "Can't set ViewBinding after onDestroyView!"
      )
    }

    // Register this delegate as an observer for the Fragment's viewLifecycle
    lifecycle.addObserver(this)

    // Store the strong reference to the ViewBinding
    this.binding = value

  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when {
      // cleanupListener runs before the binding is cleared. Removing the observer means the next
      // view's setValue() must register it again.
      source.lifecycle.currentState == Lifecycle.State.DESTROYED -> {
        // Notify the cleanup listener before the binding is released
        cleanupListener?.onReloadRequested()
        // Release the binding and stop observing
        this.binding = null
        source.lifecycle.removeObserver(this)
      }
    }
  }
}
