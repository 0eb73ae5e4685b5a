/*
 * Loads images for requests. A registry of mappers, keyers, fetchers and a decoder is built once.
 * execute wraps each request in a delegate, applies the loader defaults and runs the request
 * through the interceptors, with a bridge interceptor appended last. The success or error result
 * is handed to the request's target, through a transition when the factory supplies one. Failures
 * other than cancellation are returned as error results instead of being thrown.
 */
package app.imageloader

import Qc.q_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.bridge.RequestHolder
import app.cache.MemoryCache
import app.cache.keys.FileToStringMapper
import app.cache.keys.UriToStringMapper
import app.decode.BitmapFactoryDecoder
import app.fetch.BitmapFetcher
import app.fetch.ByteBufferFetcher
import app.fetch.DrawableFetcher
import app.fetch.FileFetcher
import app.fetch.FileUriFetcher
import app.fetch.MediaFetcher
import app.fetch.ResourceUriFetcher
import app.fetch.VideoFrameUriFetcher
import app.intercept.BridgeInterceptor
import app.intercept.InterceptorChain
import app.intercept.RequestInterceptor
import app.memory.ImageLoaderCallbacks
import app.memory.MemoryPressureListener
import app.memory.approveStart
import app.request.BaseRequestDelegate
import app.request.ErrorResult
import app.request.ImageDefaults
import app.request.ImageRequest
import app.request.ImageResult
import app.request.NullRequestData
import app.request.RequestDelegate
import app.request.RequestService
import app.request.SuccessResult
import coil.viewrequest.ViewTargetRequestDelegate
import app.transition.NoneTransition
import app.transition.TransitionTarget
import coil.request.NullRequestDataException
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import mapping.ByteBufferMapper
import mapping.MediaModelMapper
import mapping.ResourceIdMapper
import mapping.ResourceUriMapper
import mapping.StringUriMapper
import mapping.UriToFileMapper

class RealImageLoader(
  val context: Context,
  override val defaults: ImageDefaults,
  private val memoryCacheLazy: Lazy<MemoryCache?>,
  diskCacheLazy: Lazy<DiskCache>,
  callFactoryLazy: Lazy<Call.Factory>,
  registry: ComponentRegistry,
  val callbacks: ImageLoaderCallbacks,
) : ImageLoader {
  /**
   * The supervisor job stops one failed child from cancelling the whole scope, and Main.immediate
   * avoids a redispatch when the code already runs on the main thread.
   */
  val scope = CoroutineScope(
    SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, throwable -> }
  )
  private val memoryPressureListener = MemoryPressureListener(loader = this)
  val requestService = RequestService(loader = this, memoryPressureListener)

  /**
   * The value is delegated to the lazy, so the cache is created only when it is first read. It can
   * be null when the lazy supplies no cache.
   */
  val memoryCache: MemoryCache? by memoryCacheLazy

  /**
   * Several mappers and fetchers share the Uri type. The registry receives them in the order they
   * are added here.
   */
  val components = registry.newBuilder()
    // Mappers
    .add(MediaModelMapper(), q_2::class.java)
    .add(StringUriMapper(), String::class.java)
    .add(UriToFileMapper(), Uri::class.java)
    .add(ResourceUriMapper(), Uri::class.java)
    .add(ResourceIdMapper(), Int::class.javaObjectType)
    .add(ByteBufferMapper(), ByteArray::class.java)
    // Keyers
    .apply {
      keyers.add(UriToStringMapper() to Uri::class.java)
      keyers.add(FileToStringMapper(callbacks.includeLastModified) to File::class.java)
    }
    // Fetchers
    .fetch(MediaFetcher.Factory(callFactoryLazy, diskCacheLazy, callbacks.respectCacheHeaders), Uri::class.java)
    .fetch(FileFetcher.Factory(), File::class.java)
    .fetch(FileUriFetcher.Factory(), Uri::class.java)
    .fetch(ResourceUriFetcher.Factory(), Uri::class.java)
    .fetch(VideoFrameUriFetcher.Factory(), Uri::class.java)
    .fetch(DrawableFetcher.Factory(), Drawable::class.java)
    .fetch(BitmapFetcher.Factory(), Bitmap::class.java)
    .fetch(ByteBufferFetcher.Factory(), ByteBuffer::class.java)
    // Decoders
    .apply {
      decoders.add(BitmapFactoryDecoder.Factory(
        maxParallelism = callbacks.maxBitmapSize,
        exifOrientationPolicy = callbacks.allowRgb565
      ))
    }
    .build()

  /**
   * The capacity is the registry's interceptor count plus one. The bridge interceptor is always
   * placed after the registered interceptors in this list.
   */
  val interceptors = ArrayList<RequestInterceptor>(components.interceptors.size + 1).apply {
    addAll(components.interceptors)
    add(BridgeInterceptor(
      loader = this@RealImageLoader,
      memoryPressureListener = memoryPressureListener,
      requestService = requestService
    ))
  }

  private val isShutdown = AtomicBoolean(false)

  /**
   * RequestHolder targets are switched to Main.immediate before the request starts. Every other
   * target runs in the caller's own context.
   */
  override suspend fun execute(request: ImageRequest): ImageResult {
    // coroutineScope gives executeInternal a job that is a child of the caller's job, and the
    // delegate then watches that job.
    if (request.target !is RequestHolder) {
      return coroutineScope {
        executeInternal(request = request, type = TYPE_REQUEST)
      }
    } else {
      return withContext(Dispatchers.Main.immediate) {
        executeInternal(request = request, type = TYPE_REQUEST)
      }
    }
  }

  private suspend fun executeInternal(request: ImageRequest, type: Int): ImageResult {
    // In execute, this is the job of the coroutineScope or withContext block, and it is handed to
    // whichever delegate is built.
    val job = coroutineContext.job
    val lifecycle = request.lifecycle
    val target = request.target
    // RequestHolder targets get a view-bound delegate that is given the lifecycle and the job. Any
    // other target, including null, gets the base delegate.
    val requestDelegate: RequestDelegate = if (target is RequestHolder) {
      ViewTargetRequestDelegate(requestService.loader, request, target, lifecycle, job)
    } else {
      BaseRequestDelegate(lifecycle, job)
    }
    requestDelegate.assertActive()

    // The request is rebuilt with the loader defaults and a cleared resolved scale. Every later
    // step uses newRequest, not the original request.
    val builder = request.newBuilder()
    builder.defaults = defaults
    builder.resolvedScale = null
    val newRequest = builder.build()
    val eventListener = EventListener.NONE

    try {
      // The exception thrown here is not a cancellation, so the catch below turns it into an error
      // result for the target.
      if (newRequest.data == NullRequestData) throw NullRequestDataException()

      // Start executing the request.
      requestDelegate.start()

      // Requests of this type wait on the request's lifecycle first.
      if (type == TYPE_REQUEST) {
        // execute only ever passes TYPE_REQUEST, so this wait happens on every call.
        newRequest.lifecycle.approveStart()
      }

      // Reading the memory cache creates it on first use.
      if (memoryCache != null) {
        val cacheKey = newRequest.memoryCacheKey
      }
      newRequest.target?.onStart(null)

      // Resolve the size.
      val size = newRequest.sizeResolver.size()

      // Execute the interceptor chain.
      val result = withContext(newRequest.interceptorDispatcher) {
        // The chain runs on the request's interceptor dispatcher with the resolved size. The
        // target is updated only after control returns to the current context.
        InterceptorChain(newRequest, interceptors, size, eventListener, null).proceed(newRequest)
      }

      // Set the result on the target.
      when (result) {
        is SuccessResult -> onSuccess(result, newRequest.target, eventListener)
        is ErrorResult -> onError(result, newRequest.target, eventListener)
      }
      return result
    } catch (throwable: Throwable) {
      // Cancellation is rethrown, so the caller's coroutine cancels normally and the target gets
      // no error callback. The finally block still completes the delegate.
      if (throwable is CancellationException) {
        throw throwable
      }
      // Any other throwable is turned into an error result by the request service and delivered to
      // the target. This includes a throwable raised by onSuccess or onError above.
      val errorResult = requestService.errorResult(newRequest, throwable)
      onError(errorResult, newRequest.target, eventListener)
      return errorResult
    } finally {
      // complete runs on success, error and cancellation alike, for every request that reached the
      // try block.
      requestDelegate.complete()
    }
  }

  /**
   * A TransitionTarget gets a transition from the request's factory. If the factory returns
   * NoneTransition, the drawable is set directly instead. Other targets receive the drawable
   * directly, and a null target receives nothing.
   */
  private fun onSuccess(result: SuccessResult, target: Target?, eventListener: EventListener) {
    val request = result.request
    if (target is TransitionTarget) {
      val transition = request.transitionFactory.create(target, result)
      if (transition !is NoneTransition) {
        transition.transition()
      } else {
        target.onSuccess(result.drawable)
      }
    } else {
      target?.onSuccess(result.drawable)
    }
  }

  /**
   * This follows the same branches as onSuccess, but delivers the error result's drawable through
   * onError.
   */
  private fun onError(result: ErrorResult, target: Target?, eventListener: EventListener) {
    val request = result.request
    if (target is TransitionTarget) {
      val transition = request.transitionFactory.create(target, result)
      if (transition !is NoneTransition) {
        transition.transition()
      } else {
        target.onError(result.drawable)
      }
    } else {
      target?.onError(result.drawable)
    }
  }

}

/**
 * TYPE_REQUEST is the only request type used here, and executeInternal waits on the request's
 * lifecycle when it sees this value.
 */
private const val TYPE_REQUEST = 0
