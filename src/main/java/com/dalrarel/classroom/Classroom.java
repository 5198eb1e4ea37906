/*
 * Builds and exposes a single shared classroom that sits in front of a native library.
 * createSharedClassroom builds the pieces in a fixed order: the native library, a UI runner, a
 * notifier bound to that runner, and then the Classroom itself. Static factories can replace each
 * of these before that first call. Every instance method passes the native classroom's address to
 * a ClassroomWrapper. Each feature accessor asks the wrapper for a native address, returns null
 * for 0, and otherwise passes the address to a feature factory, which wraps it in a
 * NativeSharedPtr with a deallocator that hands the pointer back to the same wrapper.
 */
package com.dalrarel.classroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalrarel.classroom.impl.BreakoutFeatureImpl;
import com.dalrarel.classroom.impl.BreakoutModelWrapper;
import com.dalrarel.classroom.impl.BreakoutModelWrapperImpl;
import com.dalrarel.classroom.impl.CallFeatureImpl;
import com.dalrarel.classroom.impl.CallFeatureWrapper;
import com.dalrarel.classroom.impl.CallFeatureWrapperImpl;
import com.dalrarel.classroom.impl.CaptionFeatureImpl;
import com.dalrarel.classroom.impl.CaptionMessageImpl;
import com.dalrarel.classroom.impl.CaptionMessageWrapper;
import com.dalrarel.classroom.impl.CaptionMessageWrapperImpl;
import com.dalrarel.classroom.impl.CaptionModelWrapper;
import com.dalrarel.classroom.impl.CaptionModelWrapperImpl;
import com.dalrarel.classroom.impl.ChatFeatureImpl;
import com.dalrarel.classroom.impl.ChatFeatureWrapper;
import com.dalrarel.classroom.impl.ChatFeatureWrapperImpl;
import com.dalrarel.classroom.impl.ChatMessageImpl;
import com.dalrarel.classroom.impl.ChatMessageWrapper;
import com.dalrarel.classroom.impl.ChatMessageWrapperImpl;
import com.dalrarel.classroom.impl.ClassroomWrapper;
import com.dalrarel.classroom.impl.ClassroomWrapperImpl;
import com.dalrarel.classroom.impl.ContentWrapper;
import com.dalrarel.classroom.impl.ContentWrapperImpl;
import com.dalrarel.classroom.impl.HandRaiseFeatureImpl;
import com.dalrarel.classroom.impl.HandRaiseWrapper;
import com.dalrarel.classroom.impl.HandRaiseWrapperImpl;
import com.dalrarel.classroom.impl.LibClassroom;
import com.dalrarel.classroom.impl.LibClassroomImpl;
import com.dalrarel.classroom.impl.LibraryFeatureImpl;
import com.dalrarel.classroom.impl.NativeNotifierImpl;
import com.dalrarel.classroom.impl.NativeSharedPtr;
import com.dalrarel.classroom.impl.ParticipantImpl;
import com.dalrarel.classroom.impl.ParticipantWrapper;
import com.dalrarel.classroom.impl.ParticipantWrapperImpl;
import com.dalrarel.classroom.impl.PollingFeatureImpl;
import com.dalrarel.classroom.impl.PollingModelWrapper;
import com.dalrarel.classroom.impl.PollingModelWrapperImpl;
import com.dalrarel.classroom.impl.ProfileFeatureImpl;
import com.dalrarel.classroom.impl.ProfileModelWrapper;
import com.dalrarel.classroom.impl.ProfileModelWrapperImpl;
import com.dalrarel.classroom.impl.RTCHandler;
import com.dalrarel.classroom.impl.RoomImpl;
import com.dalrarel.classroom.impl.RoomWrapper;
import com.dalrarel.classroom.impl.RoomWrapperImpl;
import com.dalrarel.classroom.impl.RosterImpl;
import com.dalrarel.classroom.impl.SessionServiceImpl;
import com.dalrarel.classroom.impl.SessionServiceWrapper;
import com.dalrarel.classroom.impl.SessionServiceWrapperImpl;
import com.dalrarel.classroom.impl.TelemetryFeatureImpl;
import com.dalrarel.classroom.impl.TelemetryModuleWrapper;
import com.dalrarel.classroom.impl.TelemetryModuleWrapperImpl;
import com.dalrarel.classroom.impl.TelephonyFeatureImpl;
import com.dalrarel.classroom.impl.TelephonyModelWrapper;
import com.dalrarel.classroom.impl.TelephonyModelWrapperImpl;
import com.dalrarel.classroom.impl.UIRunnerImpl;
import com.dalrarel.classroom.impl.ViewFeatureImpl;
import com.dalrarel.classroom.impl.ViewModelWrapper;
import com.dalrarel.classroom.impl.ViewModelWrapperImpl;
import com.dalrarel.classroom.impl.WhiteboardFeatureImpl;
import com.dalrarel.classroom.impl.WhiteboardModelWrapper;
import com.dalrarel.classroom.impl.WhiteboardModelWrapperImpl;
import com.dalrarel.classroom.impl.ZebraFeatureImpl;
import com.dalrarel.classroom.impl.ZebraModelWrapper;
import com.dalrarel.classroom.impl.ZebraModelWrapperImpl;

public class Classroom
{
	/**
	 * Log tag used only by CallFeatureFactory when fetching a native address returns 0.
	 */
	private String logTag = "Classroom";

	//////////////////////////////////
	//   Static factories; set them before
	//   calling createSharedClassroom to
	//   replace the default implementations.
	//////////////////////////////////

	public static Factory<UIRunner> uiRunnerFactory = new UIRunnerFactory();
	/**
	 * The default notifier factory reads the static uiRunner and throws if it is still null, so
	 * uiRunner must be created before this factory's get is called; createSharedClassroom keeps
	 * that order.
	 */
	public static Factory<NativeNotifier> notifierFactory = new NativeNotifierFactory();
	/**
	 * Consulted only when sharedLib is null; whatever it returns is initialized once with the
	 * context and init string, then given the notifier.
	 */
	public static Factory<LibClassroom> libraryFactory = new LibClassroomFactory();
	/**
	 * The Classroom constructor calls sharedLib.createClassroom(), so this factory must only run
	 * after sharedLib has been assigned.
	 */
	public static Factory<Classroom> classroomFactory = new ClassroomFactory();
	/**
	 * Assigned only on the first successful createSharedClassroom; later calls return the existing
	 * instance and leave it unchanged.
	 */
	public static Context appContext;

	//////////////////////////////////
	//   static data
	//////////////////////////////////
	
    protected static Classroom sharedClassroom = null;
    protected static LibClassroom sharedLib = null; //Lib for native pointer passing
    /**
     * Shared by every Classroom instance: invokeOnEventThread posts through it, the default
     * notifier is built from it, and whiteboard features receive it.
     */
    protected static UIRunner uiRunner = null;
    /**
     * Static so that all notification methods and whiteboard features share one listener registry;
     * it stays null until createSharedClassroom builds it.
     */
    protected static NativeNotifier notifier = null;
    
	//////////////////////////////////
	//   End static data
	//////////////////////////////////

    //////////////////////////////////
    //   static methods
    //////////////////////////////////

	/**
	 * Perform the one-time initialization or retrieve the existing
	 * shared instance of this class.
	 * <p>
	 * Upon first completion, initializes the native library and a static (shared) {@link Classroom}, UI runner, and notifier.  
	 * When applications want to replace these default values, set the static factories before calls to this method.
	 * On return the newly initialized (or previously initialized) shared {@link Classroom} instance is returned.  
	 *
	 * @param ctx the application context
	 * @param init value passed to the native library initialization
	 */
    public synchronized static Classroom createSharedClassroom(Context ctx, String init)
    { 
		// The method is static synchronized, so this check and the whole build below run under the
		// class lock, the same lock getSharedClassroom takes; two racing first calls cannot both
		// build a Classroom.
		Classroom answer = null;
		if (sharedClassroom != null)
		{
			// Once an instance exists, ctx and init are ignored, so a second caller cannot
			// re-initialize the library or change appContext.
			answer = sharedClassroom; 
		}
		else 
		{
            // Each singleton is built only if still null, so after resetSingletons the next call
            // rebuilds all of them with whatever factories are installed at that moment.
            if (sharedLib == null) {
            	sharedLib = libraryFactory.get();
            	// The library is initialized before anything else touches it; the Classroom
            	// constructor below depends on it through sharedLib.createClassroom().
            	sharedLib.initialize(ctx, init);
            }
            // Created before the notifier because the default NativeNotifierFactory throws
            // RuntimeException when uiRunner is null.
            if (uiRunner == null) {
                uiRunner = uiRunnerFactory.get();
            }
            if (notifier == null) {
                notifier = notifierFactory.get();
                // The new notifier is registered with the native library here; this step is
                // skipped entirely when a notifier already exists.
                sharedLib.setNotifier(notifier);
            }
            // The constructor runs here and already tries to set libraryFeature; at this point the
            // static uiRunner and notifier are in place, but sharedClassroom is still null until
            // this assignment completes.
            sharedClassroom = classroomFactory.get();
            appContext = ctx;
            // Asks for the content address again only if the constructor left libraryFeature
            // unset, for example because getContent returned 0 at that time; a 0 result here still
            // leaves it null.
            if (sharedClassroom.libraryFeature == null) {
    	        long address = sharedClassroom.classroomWrapper.getContent(sharedClassroom.nativeClassroom.getAddress());
    	        if (address != 0) {
    	        	sharedClassroom.libraryFeature = sharedClassroom.libraryFeatureFactory.get(address);
    	        }
            }
            answer = sharedClassroom;
        }
		return answer; 
    }

	/**
	 * Return the previously-allocated singleton instance of this class.
	 * @return singleton instance of this class
	 */
    public synchronized static Classroom getSharedClassroom()
	{
		Classroom answer = null;
		// Throws an unchecked RuntimeException instead of returning null, so callers that run
		// before createSharedClassroom fail at once.
		if (sharedClassroom == null) throw new RuntimeException("not yet created"); 
		else answer = sharedClassroom;
		return answer; 
	}

    /**
     * Clears only the four static references and leaves the installed factories as they are; it
     * neither disposes the native classroom nor takes the class lock.
     */
    protected static void resetSingletons()
    {
		sharedClassroom = null;
		sharedLib = null;
		uiRunner = null;
		notifier = null;
    }

    /**
     * Reinstalls every default factory first and then clears the singletons, so the next
     * createSharedClassroom builds from defaults again.
     */
    protected static void resetLibrary()
    {
        uiRunnerFactory = new UIRunnerFactory();
        notifierFactory = new NativeNotifierFactory();
        libraryFactory = new LibClassroomFactory();
        classroomFactory = new ClassroomFactory();
        resetSingletons();
    }

	//////////////////////////////////
	//   End static methods
	//////////////////////////////////

    public static interface Factory1Arg<T1, T2>
    {
        /**
         * T1 is the produced type and T2 the argument; every use in this class passes a native
         * address as a Long.
         */
        public T1 get(T2 arg);
    }

    public static interface Factory<T>
    {
        /**
         * No-argument form, used for the static singletons, the roster and the call feature.
         */
        public T get();
    }

    //////////////////////////////////
    //   Default static factories
    //////////////////////////////////

	static class ClassroomWrapperFactory implements Factory<ClassroomWrapper> {
		/**
		 * get simply delegates to the create method; the same pattern appears in every factory
		 * below, so a subclass can override either one.
		 */
		public ClassroomWrapper get() { return createClassroomWrapper(); }
		public ClassroomWrapper createClassroomWrapper(){ return new ClassroomWrapperImpl(); }
	}

	static class ClassroomFactory implements Factory<Classroom> {
		public Classroom get() { return createClassroom(); }
		/**
		 * Builds each Classroom with a fresh ClassroomWrapperFactory, so every Classroom instance
		 * owns its own wrapper.
		 */
		public Classroom createClassroom(){ return new Classroom( new ClassroomWrapperFactory() ); }
	}

	static class LibClassroomFactory implements Factory<LibClassroom>
	{
		public LibClassroom get() { return createLibClassroom(); }
		public LibClassroom createLibClassroom()
        {
			// Returns whatever LibClassroomImpl.getInstance() gives; this factory builds nothing
			// of its own.
			return LibClassroomImpl.getInstance();
        }
    }
	
	static class UIRunnerFactory implements Factory<UIRunner>
	{
		/**
		 * One main-looper Handler per factory instance, made on first use and reused by every
		 * runner that this factory creates later.
		 */
		private Handler mainHandler = null;
		public UIRunner get() { return createUIRunner(); }
		public UIRunner createUIRunner()
        {
			if (mainHandler == null) {
				// Binding to the main looper means runnables posted through the resulting runner
				// run on the Android main thread, no matter which thread calls this method.
				mainHandler = new Handler(Looper.getMainLooper());
			}
			return new UIRunnerImpl(mainHandler);
        }
    }

	static class NativeNotifierFactory implements Factory<NativeNotifier>
	{
		public NativeNotifier get() { return createNativeNotifier(); }
		public NativeNotifier createNativeNotifier()
        {
			// Reads the enclosing class's static uiRunner, not a field of this factory, so the
			// call order in createSharedClassroom matters.
			if (uiRunner == null)
				throw new RuntimeException("uiRunner is null");
			return new NativeNotifierImpl(uiRunner);
        }
    }

    //////////////////////////////////
    //   End default static factories
    //////////////////////////////////
    class SessionServiceFactory implements Factory1Arg<SessionService, Long>
    {
    	/**
    	 * The wrapper and deallocator are created once per factory and shared by every
    	 * SessionService the factory builds.
    	 */
    	private final SessionServiceWrapper sessionServiceWrapper = new SessionServiceWrapperImpl();
    	private final NativeSharedPtr.Deallocator sessionServiceDeallocator = new SessionServiceDeallocator();

		public SessionService get(Long args) { return createSessionService(args); }
		public SessionService createSessionService(Long address)
        {
    		// The deallocator travels with the pointer, so releasing this address is routed back
    		// to this Classroom's classroomWrapper.
    		NativeSharedPtr sessionService = new NativeSharedPtr(address, sessionServiceDeallocator, "SessionService");
			return new SessionServiceImpl(sessionServiceWrapper, sessionService);
        }
    }

	/**
	 * Deallocators are inner (non-static) classes so that they can reach the enclosing instance's
	 * classroomWrapper; each one forwards the raw pointer to the wrapper method that matches its
	 * type.
	 */
	class SessionServiceDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateSessionService(ptr); }
	}

	////////////////////////////////////////////////
    //   private factories for the Model types 
    ////////////////////////////////////////////////

	class BreakoutModelDeallocator implements NativeSharedPtr.Deallocator
	{
		/**
		 * The same forwarding pattern is repeated for each native model type below; only the
		 * wrapper method differs.
		 */
		public void deallocate(long ptr){ classroomWrapper.deallocateBreakoutModel(ptr); }
	}

    /**
     * Inner class: it reads nativeClassroom from the Classroom that created it, so a factory
     * belongs to one instance.
     */
    class BreakoutFeatureFactory implements Factory1Arg<BreakoutFeature, Long>
    {
    	private final BreakoutModelWrapper breakoutModelWrapper = new BreakoutModelWrapperImpl();
    	private final NativeSharedPtr.Deallocator breakoutModelDeallocator = new BreakoutModelDeallocator();
		public BreakoutFeature get(Long args){ return createBreakoutFeature(args); }
		public BreakoutFeature createBreakoutFeature(Long address)
        {
    		NativeSharedPtr breakoutModel = new NativeSharedPtr(address, breakoutModelDeallocator, "BreakoutModel");
			// The breakout feature is one of the features that also receives the classroom's
			// NativeSharedPtr along with its own model pointer.
			return new BreakoutFeatureImpl(breakoutModelWrapper, breakoutModel, nativeClassroom );
        }
    }

	class WhiteboardModelDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateWhiteboardModel(ptr); }
	}

	class WhiteboardFeatureFactory implements Factory1Arg<WhiteboardFeature, Long>
    {
    	private final WhiteboardModelWrapper whiteboardModelWrapper = new WhiteboardModelWrapperImpl();
    	private final NativeSharedPtr.Deallocator whiteboardModelDeallocator = new WhiteboardModelDeallocator();
		public WhiteboardFeature get(Long args){ return createWhiteboardFeature(args); }
		public WhiteboardFeature createWhiteboardFeature(Long address)
        {
    		NativeSharedPtr whiteboardModel = new NativeSharedPtr(address, whiteboardModelDeallocator, "WhiteboardModel");
			// The UI runner comes through getSharedClassroom(), which throws RuntimeException if
			// no shared classroom has been stored yet, while notifier is the static field read
			// directly; the whiteboard is the only feature given both.
			return new WhiteboardFeatureImpl(whiteboardModelWrapper, getSharedClassroom().uiRunner, whiteboardModel, notifier);
		}
    }

	class CaptionFeatureFactory implements Factory1Arg<CaptionFeature, Long>
    {
    	private final CaptionModelWrapper captionModelWrapper = new CaptionModelWrapperImpl();
    	private final NativeSharedPtr.Deallocator captionModelDeallocator = new CaptionModelDeallocator();
		public CaptionFeature get(Long args){ return createCaptionFeature(args); }
		public CaptionFeature createCaptionFeature(Long address)
        {
        	// The message factory is built lazily, on the first caption feature, unless
        	// initCaptionMessageFactory has already installed one; the constructor never sets it.
        	if (captionMessageFactory == null)
        		captionMessageFactory = new CaptionMessageFactory();
    		NativeSharedPtr captionModel = new NativeSharedPtr(address, captionModelDeallocator, "CaptionModel");
			// getRoster() builds a new Roster through rosterFactory each time, so every caption
			// feature gets its own roster object.
			return new CaptionFeatureImpl(captionModel, captionModelWrapper, getRoster(), captionMessageFactory, captionMessageDeallocator);
        }
    }

	class CaptionModelDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateCaptionModel(ptr); }
	}

	class CaptionMessageFactory implements Factory1Arg<CaptionMessage, Long>
    {
    	private final CaptionMessageWrapper captionMessageWrapper = new CaptionMessageWrapperImpl();
		public CaptionMessage get(Long args){ return createCaptionMessage(args); }
		public CaptionMessage createCaptionMessage(Long address)
		{
    		// Caption messages use the Classroom-level captionMessageDeallocator rather than one
    		// held by this factory, the same deallocator that is passed to CaptionFeatureImpl.
    		NativeSharedPtr captionMessage = new NativeSharedPtr(address, captionMessageDeallocator, "CaptionMessage");
			return new CaptionMessageImpl(captionMessage, captionMessageWrapper);
        }
    }

	class CaptionMessageDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateCaptionMessage(ptr); }
	}

	class ChatFeatureFactory implements Factory1Arg<ChatFeature, Long>
    {
    	private final ChatFeatureWrapper chatFeatureWrapper = new ChatFeatureWrapperImpl();
    	private final NativeSharedPtr.Deallocator chatModelDeallocator = new ChatModelDeallocator();
		public ChatFeature get(Long args){ return createChatFeature(args); }
		public ChatFeature createChatFeature(Long address)
        {
        	// Lazy, just like the caption message factory: it is created only when neither an
        	// earlier chat feature nor initChatMessageFactory has set it.
        	if (chatMessageFactory == null)
        		chatMessageFactory = new ChatMessageFactory();
    		NativeSharedPtr chatModel = new NativeSharedPtr(address, chatModelDeallocator, "ChatModel");
			// The chat feature receives the message factory and its deallocator, so it can wrap
			// native message addresses itself.
			return new ChatFeatureImpl(chatModel, chatFeatureWrapper, nativeClassroom, chatMessageFactory, chatMessageDeallocator);
        }
    }

	class ChatModelDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateChatModel(ptr); }
	}

    /**
     * Assigned in the constructor; initCaptionFactory can replace it.
     */
    private Factory1Arg<CaptionFeature, Long> captionFeatureFactory;
    /**
     * Starts null; filled by initCaptionMessageFactory or on the first createCaptionFeature.
     */
    private Factory1Arg<CaptionMessage, Long> captionMessageFactory;
    private Factory1Arg<ChatFeature, Long> chatFeatureFactory; 

    /**
     * Starts null; filled by initChatMessageFactory or on the first createChatFeature.
     */
    private Factory1Arg<ChatMessage, Long> chatMessageFactory;

	class ChatMessageFactory implements Factory1Arg<ChatMessage, Long>
    {
    	private final ChatMessageWrapper chatMessageWrapper = new ChatMessageWrapperImpl();
		public ChatMessage get(Long args){ return createChatMessage(args); }
		public ChatMessage createChatMessage(Long address)
		{
    		// Uses the Classroom-level chatMessageDeallocator, which is assigned in the
    		// constructor before any chat feature can be requested.
    		NativeSharedPtr chatMessage = new NativeSharedPtr(address, chatMessageDeallocator, "ChatMessage");
			return new ChatMessageImpl(chatMessage, chatMessageWrapper);
        }
    }

	class ChatMessageDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateChatMessage(ptr); }
	}

	class HandRaiseFeatureFactory implements Factory1Arg<HandRaiseFeature, Long>
    {
    	private final HandRaiseWrapper handRaiseWrapper = new HandRaiseWrapperImpl();
    	private final NativeSharedPtr.Deallocator handRaiseModuleDeallocator = new HandRaiseModuleDeallocator();
		public HandRaiseFeature get(Long args){ return createHandRaiseFeature(args); }
		public HandRaiseFeature createHandRaiseFeature(Long address)
        {
    		NativeSharedPtr handRaiseModule = new NativeSharedPtr(address, handRaiseModuleDeallocator, "HandRaiseModule");
			// Unlike breakout, profile, chat and zebra, this feature gets only its own module
			// pointer, not the classroom pointer.
			return new HandRaiseFeatureImpl(handRaiseWrapper, handRaiseModule);
        }
    }

	class HandRaiseModuleDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateHandRaiseModule(ptr); }
	}
	
	class PollingFeatureFactory implements Factory1Arg<PollingFeature, Long>
    {
    	private final PollingModelWrapper pollingModelWrapper = new PollingModelWrapperImpl();
    	private final NativeSharedPtr.Deallocator pollingModelDeallocator = new PollingModelDeallocator();
		public PollingFeature get(Long args){ return createPollingFeature(args); }
		public PollingFeature createPollingFeature(Long address)
        {
    		NativeSharedPtr pollingModel = new NativeSharedPtr(address, pollingModelDeallocator, "PollingModel");
			// Built from the model pointer and wrapper only.
			return new PollingFeatureImpl(pollingModelWrapper, pollingModel);
        }
    }

	class PollingModelDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocatePollingModel(ptr); }
	}

	class ProfileFeatureFactory implements Factory1Arg<ProfileFeature, Long>
    {
    	private final ProfileModelWrapper profileModelWrapper = new ProfileModelWrapperImpl();
    	private final NativeSharedPtr.Deallocator profileModelDeallocator = new ProfileModelDeallocator();
		public ProfileFeature get(Long args){ return createProfileFeature(args); }
		public ProfileFeature createProfileFeature(Long address)
        {
    		NativeSharedPtr profileModel = new NativeSharedPtr(address, profileModelDeallocator, "ProfileModel");
			// The profile feature also gets nativeClassroom, presumably so it can make calls that
			// take the classroom address.
			return new ProfileFeatureImpl(profileModelWrapper, profileModel, nativeClassroom );
        }
    }

	class ProfileModelDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateProfileModel(ptr); }
	}

	class TelemetryFeatureFactory implements Factory1Arg<TelemetryFeature, Long>
    {
    	private final TelemetryModuleWrapper telemetryModuleWrapper = new TelemetryModuleWrapperImpl();
    	private final NativeSharedPtr.Deallocator telemetryModuleDeallocator = new TelemetryModuleDeallocator();
		public TelemetryFeature get(Long args){ return createTelemetryFeature(args); }
		public TelemetryFeature createTelemetryFeature(Long address)
        {
    		NativeSharedPtr telemetryModule = new NativeSharedPtr(address, telemetryModuleDeallocator, "TelemetryModule");
			// Each call wraps the given address in a new NativeSharedPtr, so two calls with the
			// same address give two distinct wrapper objects.
			return new TelemetryFeatureImpl(telemetryModuleWrapper, telemetryModule);
        }
    }

	class TelemetryModuleDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateTelemetryModule(ptr); }
	}

	class TelephonyFeatureFactory implements Factory1Arg<TelephonyFeature, Long>
    {
    	private final TelephonyModelWrapper telephonyModelWrapper = new TelephonyModelWrapperImpl();
    	private final NativeSharedPtr.Deallocator telephonyModelDeallocator = new TelephonyModelDeallocator();
		public TelephonyFeature get(Long args){ return createTelephonyFeature(args); }
		public TelephonyFeature createTelephonyFeature(Long address)
        {
    		NativeSharedPtr telephonyModel = new NativeSharedPtr(address, telephonyModelDeallocator, "TelephonyModel");
			// Built from the wrapper and model pointer only.
			return new TelephonyFeatureImpl(telephonyModelWrapper, telephonyModel);
        }
    }

	class TelephonyModelDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateTelephonyModel(ptr); }
	}

	class ViewFeatureFactory implements Factory1Arg<ViewFeature, Long>
    {
    	private final ViewModelWrapper viewModelWrapper = new ViewModelWrapperImpl();
    	private final NativeSharedPtr.Deallocator viewModelDeallocator = new ViewModelDeallocator();

		public ViewFeature get(Long args){ return createViewFeature(args); }
		public ViewFeature createViewFeature(Long address)
        {
    		NativeSharedPtr viewModel = new NativeSharedPtr(address, viewModelDeallocator, "ViewModel");
			// Built from the wrapper and model pointer only.
			return new ViewFeatureImpl(viewModelWrapper, viewModel);
        }
    }

	class ViewModelDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateViewModel(ptr); }
	}

	class ZebraFeatureFactory implements Factory1Arg<ZebraFeature, Long>
    {
    	private final ZebraModelWrapper zebraModelWrapper = new ZebraModelWrapperImpl();
    	private final NativeSharedPtr.Deallocator zebraModelDeallocator = new ZebraModelDeallocator();

		public ZebraFeature get(Long args){ return createZebraFeature(args); }
		public ZebraFeature createZebraFeature(Long address)
        {
    		NativeSharedPtr zebraModel = new NativeSharedPtr(address, zebraModelDeallocator, "ZebraModel");
			// The zebra feature receives nativeClassroom as well as its own model pointer.
			return new ZebraFeatureImpl(zebraModelWrapper, zebraModel, nativeClassroom);
        }
    }

	class ZebraModelDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateZebraModel(ptr); }
	}

	/**
	 * Takes no address argument: unlike the other features, this factory fetches its native
	 * objects itself through classroomWrapper.
	 */
	class CallFeatureFactory implements Factory<CallFeature>
    {
    	private final CallFeatureWrapper callFeatureWrapper = new CallFeatureWrapperImpl();

		public CallFeature get(){ return createCallFeature(); }
		public CallFeature createCallFeature()
        {

            // The native RTC handler and call manager are wrapped in
            // NativeSharedPtrs and handed to CallFeatureImpl; null on failure.
            CallFeatureImpl answer = null;
            // valid becomes false at the first 0 address, and each later step is skipped, so the
            // method returns null at the first failure.
            boolean valid = true;
            long callManagerAddr = 0;

            // The Java RTCHandler is created before the native call so that it can be passed into
            // getRTCHandler; the native side gets a reference to this object.
            RTCHandler rtcHandler = new RTCHandler();
            long rtcHandlerAddr = classroomWrapper.getRTCHandler( rtcHandler );
            NativeSharedPtr nativeRtcHandler = null;

            // An address of 0 means the native handler was not created; the error is logged, and
            // no NativeSharedPtr or call manager is made.
            if ( rtcHandlerAddr == 0 )
            {
                Log.e( logTag, "Failed to get rtcHandlerAddr" );
                valid = false;
            }

            if ( valid )
            {
                nativeRtcHandler = new NativeSharedPtr( rtcHandlerAddr, rtcHandlerDeallocator, "RtcHandler" );
                // The handler is linked to its native pointer before the call manager is
                // initialized, so the handler holds its pointer before the manager can use it.
                rtcHandler.setNativeRtcHandler( nativeRtcHandler );

                // The call manager needs both the classroom address and the handler's address; the
                // handler pointer must already be wrapped, because its getAddress is what is
                // passed.
                callManagerAddr = classroomWrapper.initializeCallManagerWith( nativeClassroom.getAddress(), nativeRtcHandler.getAddress() );
                // For example, if the handler address was non-zero but this returns 0, the method
                // logs once and returns null, while the handler's NativeSharedPtr has already been
                // created.
                if ( callManagerAddr == 0 )
                {
                    Log.e( logTag, "Failed to get callManagerAddr" );
                    valid = false;
                }
            }

            NativeSharedPtr nativeCallManager = null;
            if ( valid )
            {
                // Wrapped with callManagerDeallocator, so releasing it goes through
                // classroomWrapper.deallocateCallManager.
                nativeCallManager = new NativeSharedPtr( callManagerAddr, callManagerDeallocator, "CallManager" );
            }

            if ( valid )
            {
                // The feature receives both native pointers and the Java handler, so all of them
                // stay reachable from the returned object.
                answer = new CallFeatureImpl(callFeatureWrapper, nativeCallManager, nativeRtcHandler, rtcHandler);
            }

			// null when either native address was 0; getCallFeature then stores nothing and tries
			// again on its next call.
			return answer;
        }
    }

	/**
	 * Used by the constructor and by createSharedClassroom; it produces the single LibraryFeature
	 * held in the libraryFeature field.
	 */
	class LibraryFeatureFactory implements Factory1Arg<LibraryFeature, Long>
    {
		private final ContentWrapper contentWrapper = new ContentWrapperImpl();
    	private final NativeSharedPtr.Deallocator contentDeallocator = new ContentDeallocator();

		public LibraryFeature get(Long address){ return createLibraryFeature(address); }
		public LibraryFeature createLibraryFeature(Long address)
        {
    		NativeSharedPtr content = new NativeSharedPtr(address, contentDeallocator, "Content");
			// Built from the content wrapper and the content pointer only.
			return new LibraryFeatureImpl(contentWrapper, content);
        }
    }

	class ContentDeallocator implements NativeSharedPtr.Deallocator
	{
		public void deallocate(long ptr){ classroomWrapper.deallocateContent(ptr); }
	}

    //////////////////////////////////
    //   End private factories
    //////////////////////////////////

	private final ClassroomWrapper classroomWrapper;
    /**
     * Created through sharedLib in the constructor and never reassigned; its address is the first
     * argument to almost every wrapper call.
     */
    private final NativeSharedPtr nativeClassroom;

    //////////////////////////////////
    //   RosterFactory.  Can be replaced
    //   through initRosterFactory.
	 //////////////////////////////////
    class RosterFactory implements Factory<Roster>
    {
        /**
         * Not cached: each getRoster() call, including the one inside createCaptionFeature, gets a
         * new Roster.
         */
        public Roster get(){ return createRoster(); }
        public Roster createRoster()
        {
        	// The roster receives sharedLib.copyClassroom(nativeClassroom) rather than
        	// nativeClassroom itself, along with the room and participant factories so it can wrap
        	// addresses it looks up.
        	return new RosterImpl(classroomWrapper, sharedLib.copyClassroom(nativeClassroom), participantFactory, roomFactory);
        }
    }

    /**
     * Rooms and participants refer to each other's factories, so both are built in the constructor
     * before any roster can be requested.
     */
    class RoomFactory implements Factory1Arg<Room, Long>
    {
    	private final RoomWrapper roomWrapper = new RoomWrapperImpl();
		public Room get(Long args){ return createRoom(args); }
		public Room createRoom(Long address)
		{
    		NativeSharedPtr room = new NativeSharedPtr(address, roomDeallocator, "JinxRoom");
			// Each room gets the participant factory and deallocator, so it can wrap participant
			// addresses with the same release path the roster uses.
			return new RoomImpl(room, roomWrapper, participantFactory, participantDeallocator);
		}
    }

    class ParticipantFactory implements Factory1Arg<Participant, Long>
    {
    	private final ParticipantWrapper participantWrapper = new ParticipantWrapperImpl();
		public Participant get(Long args){ return createParticipant(args); }
		public Participant createParticipant(Long address)
		{
    		NativeSharedPtr participant = new NativeSharedPtr(address, participantDeallocator, "JinxParticipant");
			// Participants get the room factory back, which completes the two-way link between
			// rooms and participants.
			return new ParticipantImpl(participant, participantWrapper, roomFactory);
		}
    }

	/////////////////////////////////
	//   Factory setters for each feature
	/////////////////////////////////
    
	protected void initRosterFactory(Factory<Roster> factory) {
		// Every init method rejects null with IllegalArgumentException, so a feature accessor
		// never finds a null factory; they are protected and meant for subclasses or same-package
		// code.
		if (factory == null) throw new IllegalArgumentException("null Roster factory");
		this.rosterFactory = factory;
	}

	/**
	 * Replaces the constructor's default; it affects only later getBreakoutFeature calls, not
	 * features already handed out.
	 */
	protected void initBreakoutFactory(Factory1Arg<BreakoutFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Breakout factory");
		this.breakoutFeatureFactory = factory;
	}

	protected void initSessionServiceFactory(Factory1Arg<SessionService, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null SessionService factory");
		this.sessionServiceFactory = factory;
	}

	protected void initWhiteboardFactory(Factory1Arg<WhiteboardFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null whiteboard factory");
		this.whiteboardFeatureFactory = factory;
	}

	/**
	 * Replacing the caption feature factory leaves captionMessageFactory and the default caption
	 * deallocators as they are.
	 */
	protected void initCaptionFactory(Factory1Arg<CaptionFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Caption factory");
		this.captionFeatureFactory = factory;
	}

	/**
	 * Installing this before the first caption feature is requested stops CaptionFeatureFactory
	 * from creating its lazy default.
	 */
	protected void initCaptionMessageFactory(Factory1Arg<CaptionMessage, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null CaptionMessage factory");
		this.captionMessageFactory = factory;
	}

	protected void initChatFactory(Factory1Arg<ChatFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Chat factory");
		this.chatFeatureFactory = factory;
	}

	/**
	 * Installing this before the first chat feature is requested stops ChatFeatureFactory from
	 * creating its lazy default.
	 */
	protected void initChatMessageFactory(Factory1Arg<ChatMessage, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null ChatMessage factory");
		this.chatMessageFactory = factory;
	}

	protected void initHandRaiseFactory(Factory1Arg<HandRaiseFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Hand Raise factory");
		this.handRaiseFeatureFactory = factory;
	}

	protected void initPollingFactory(Factory1Arg<PollingFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Polling factory");
		this.pollingFeatureFactory = factory;
	}

	protected void initProfileFactory(Factory1Arg<ProfileFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Profile factory");
		this.profileFeatureFactory = factory;
	}

	protected void initTelemetryFactory(Factory1Arg<TelemetryFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Telemetry factory");
		this.telemetryFeatureFactory = factory;
	}

	protected void initTelephonyFactory(Factory1Arg<TelephonyFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Telephony factory");
		this.telephonyFeatureFactory = factory;
	}

	protected void initViewFactory(Factory1Arg<ViewFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null View factory");
		this.viewFeatureFactory = factory;
	}

	protected void initZebraFactory(Factory1Arg<ZebraFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null Zebra factory");
		this.zebraFeatureFactory = factory;
	}

	/**
	 * Takes effect only while callFeature is still null; once getCallFeature has stored a feature,
	 * the new factory is not consulted.
	 */
	protected void initCallFeatureFactory(Factory<CallFeature> factory) {
		if (factory == null) throw new IllegalArgumentException("null CallFeature factory");
		this.callFeatureFactory = factory;
	}

	/**
	 * Affects only later lookups; the libraryFeature built during construction stays as it is.
	 */
	protected void initLibraryFeatureFactory(Factory1Arg<LibraryFeature, Long> factory) {
		if (factory == null) throw new IllegalArgumentException("null library factory");
		this.libraryFeatureFactory = factory;
	}

    //////////////////////////////////
    //   Fields used by the factories
    //////////////////////////////////
    class ParticipantDeallocator implements NativeSharedPtr.Deallocator {
		/**
		 * Used both by ParticipantFactory and by every RoomImpl, so all participant pointers are
		 * released through one wrapper method.
		 */
		public void deallocate(long ptr){ classroomWrapper.deallocateParticipant(ptr); }
	}

    class RoomDeallocator implements NativeSharedPtr.Deallocator {
		/**
		 * Rooms built by RoomFactory are released through this.
		 */
		public void deallocate(long ptr){ classroomWrapper.deallocateRoom(ptr); }
	}

    /**
     * Replaceable through initRosterFactory; the default builds a new roster on each call.
     */
    private Factory<Roster> rosterFactory;
    private Factory1Arg<Room, Long> roomFactory;
    /**
     * The deallocators are final and assigned exactly once in the constructor, while most
     * factories are non-final so the init setters can replace them.
     */
    private final NativeSharedPtr.Deallocator roomDeallocator;
    private Factory1Arg<Participant, Long> participantFactory;
    private final NativeSharedPtr.Deallocator participantDeallocator;
    private Factory1Arg<BreakoutFeature, Long> breakoutFeatureFactory;
    private Factory1Arg<SessionService, Long> sessionServiceFactory;
    private Factory1Arg<WhiteboardFeature, Long> whiteboardFeatureFactory;
    /**
     * Shared by the caption feature and every caption message, so both release native message
     * pointers the same way.
     */
    private	final NativeSharedPtr.Deallocator captionMessageDeallocator;
    /**
     * Shared by the chat feature and every chat message.
     */
    private	final NativeSharedPtr.Deallocator chatMessageDeallocator;

    private Factory1Arg<HandRaiseFeature, Long> handRaiseFeatureFactory;
    private Factory1Arg<PollingFeature, Long> pollingFeatureFactory;
    private Factory1Arg<ProfileFeature, Long> profileFeatureFactory;

    private Factory1Arg<TelemetryFeature, Long> telemetryFeatureFactory;
    private Factory1Arg<TelephonyFeature, Long> telephonyFeatureFactory;
    private Factory1Arg<ViewFeature, Long> viewFeatureFactory;
    private Factory1Arg<ZebraFeature, Long> zebraFeatureFactory;
    /**
     * Produces the call feature on demand; its result is stored in callFeature.
     */
    private Factory<CallFeature> callFeatureFactory;
    private final NativeSharedPtr.Deallocator callManagerDeallocator;
    private final NativeSharedPtr.Deallocator rtcHandlerDeallocator;
    /**
     * Cache for getCallFeature; it stays null until a factory call returns a non-null feature.
     */
    private CallFeature callFeature;
    /**
     * The field initializers to null run before the constructor body, which then sets both fields.
     */
    private Factory1Arg<LibraryFeature, Long> libraryFeatureFactory = null;
    /**
     * Set during construction, or by createSharedClassroom, only when getContent returns a
     * non-zero address; there is no later refresh.
     */
    private LibraryFeature libraryFeature = null;

	//////////////////////////////////
    //   Deallocators
	//////////////////////////////////
	class CallManagerDeallocator implements NativeSharedPtr.Deallocator
	{
		/**
		 * Releases the pointer that came from initializeCallManagerWith.
		 */
		public void deallocate(long ptr){ classroomWrapper.deallocateCallManager(ptr); }
	}

	class RtcHandlerDeallocator implements NativeSharedPtr.Deallocator
	{
		/**
		 * Releases the pointer that came from getRTCHandler.
		 */
		public void deallocate(long ptr){ classroomWrapper.deallocateRTCHandler(ptr); }
	}

    /**
     * Object used to track important session info.
     * <p>
     * Holds the details used to connect to a session.
     */
    public static class SessionInfo
    {
        /**
         * Host of the session.
         */
    public String host;
    
        /**
         * URL to connect to the Jinx server.
         */
    public String jinxUrl;
    
        /**
         * URL to connect to the Zebra server.
         */
    public String zebraUrl;
    
        /**
         * Server key for the session.
         */
    public String serverKey;
    
        /**
         * Authorization token for this connection.
         */
    public String authorizationToken;
    
        /**
         * Client identifier for this session.
         */
    public String clientId;
    
        /**
         * Constructor
         */
        public SessionInfo(String host, String jinxUrl, String zebraUrl, String serverKey, String authorizationToken, String clientId)
    {
            // A plain value holder: no checks, and nulls are stored as given; connectToSession
            // passes the whole object to the wrapper.
            this.host = host;
            this.jinxUrl = jinxUrl;
            this.zebraUrl = zebraUrl;
            this.serverKey = serverKey;
            this.authorizationToken = authorizationToken;
            this.clientId = clientId;
    }
    }

    /**
     * Options used to configure the session connection.
     * See {@link Classroom#setConnectOptions(ConnectOptions)}.
     */
    public static class ConnectOptions
    {
        /**
         * Constructs the object, setting default values.
         */
    public ConnectOptions()
    {
        }
    
        /**
         * Constructs the object with user supplied values.
         */
        public ConnectOptions(APIConstants.ClassroomWifiConnectionSpeed wifiSpeed, APIConstants.ClassroomCellularConnectionSpeed cellularSpeed
                            , APIConstants.ClassroomNetworkClass networkClass, APIConstants.ClassroomReconnectMode reconnectMode
                              , int reconnectMaxTries, int reconnectMaxTimeSeconds, int reconnectDelaySeconds )
    {
            // Overwrites the field defaults with caller values; the int fields are not
            // range-checked.
            this.wifiSpeed = wifiSpeed;
            this.cellularSpeed = cellularSpeed;
            this.networkClass = networkClass;
            this.reconnectMode = reconnectMode;
            this.reconnectMaxTries = reconnectMaxTries;
            this.reconnectMaxTimeSeconds = reconnectMaxTimeSeconds;
            this.reconnectDelaySeconds = reconnectDelaySeconds;
    }
    
    /**
         * Wifi connection speed, defaults to LAN
     */
        public APIConstants.ClassroomWifiConnectionSpeed wifiSpeed = APIConstants.ClassroomWifiConnectionSpeed.WIFI_LAN;

        /**
         * cellular connection speed, defaults to 3g
         */
        public APIConstants.ClassroomCellularConnectionSpeed cellularSpeed = APIConstants.ClassroomCellularConnectionSpeed.CELLULAR3_G;

        /**
         * Network class, defaults to none
         */
        public APIConstants.ClassroomNetworkClass networkClass = APIConstants.ClassroomNetworkClass.NETWORK_NONE;
        
        /**
         * Sets how the client responds to a dropped connection. Defaults to disconnect.
         */
        public APIConstants.ClassroomReconnectMode reconnectMode = APIConstants.ClassroomReconnectMode.DISCONNECT;
        
        /**
         * Maximum number of tries to reconnect.
         */
        public int reconnectMaxTries = 3;
        /**
         * Maximum time in seconds for reconnection attempts.
         */
        public int reconnectMaxTimeSeconds = (60); /* One minute */
        /**
         * Delay in seconds between retrying reconnection.
         */
        public int reconnectDelaySeconds = (5); /* Five seconds */
    
        // Option values as raw integers
        public int getWifiSpeedValue() { return wifiSpeed.getValue(); }
        public int getCellularSpeedValue() { return cellularSpeed.getValue(); }
        public int getNetworkClassValue() { return networkClass.getValue(); }
        public int getReconnectModeValue() { return reconnectMode.getValue(); }
    
        public int getReconnectMaxTriesValue() { return reconnectMaxTries; }
        public int getReconnetMaxTimeSecondsValue() { return reconnectMaxTimeSeconds; }
        public int getReconnectDelaySeconds() { return reconnectDelaySeconds;}
    
        /**
         * Construct a connect options object with the enum values given as
         * integers.
         */
        public ConnectOptions( int wifiSpeedValue,
                               int cellularSpeedValue,
                               int networkClassValue,
                               int reconnectModeValue,
                               int reconnectMaxTries,
                               int reconnectMaxTimeSeconds,
                               int reconnectDelaySeconds )
        {
            // Each int is turned into its enum through the APIConstants valueOf(int) helpers, the
            // reverse of the get...Value() methods above.
            this.wifiSpeed = APIConstants.ClassroomWifiConnectionSpeed.valueOf(wifiSpeedValue);
            this.cellularSpeed = APIConstants.ClassroomCellularConnectionSpeed.valueOf(cellularSpeedValue);
            this.networkClass = APIConstants.ClassroomNetworkClass.valueOf(networkClassValue);
            this.reconnectMode = APIConstants.ClassroomReconnectMode.valueOf(reconnectModeValue);
            this.reconnectMaxTries = reconnectMaxTries;
            this.reconnectMaxTimeSeconds = reconnectMaxTimeSeconds;
            this.reconnectDelaySeconds = reconnectDelaySeconds;
        }
    
        /**
         * Two options objects are equal when all seven fields match; enum fields are compared by
         * identity, which is correct for Java enum constants.
         */
        @Override
        public boolean equals( Object o )
        {
            boolean answer = true;
            // do/while(false) is used as a block you can break out of: each failed check breaks
            // with answer still false.
            do
            {
                if (o == this)
                {
                    // Same reference: answer is still true from its initial value.
                    break;
                }
                // From here on answer stays false unless every field check passes.
                answer = false;
                if (o == null)
                    break;
                    if (!(o instanceof ConnectOptions))
                        break;
                        ConnectOptions other = (ConnectOptions) o;
                        if (other.wifiSpeed != wifiSpeed)
                        {
                            break;
                        }
                        if (other.cellularSpeed != cellularSpeed)
                        {
                            break;
                        }
                        if (other.networkClass != networkClass)
                        {
                            break;
                        }
                        if (other.reconnectMode != reconnectMode)
                        {
                            break;
                        }
                        if (other.reconnectMaxTries != reconnectMaxTries)
                        {
                            break;
                        }
                        if (other.reconnectMaxTimeSeconds != reconnectMaxTimeSeconds)
                        {
                            break;
                        }
                        if (other.reconnectDelaySeconds != reconnectDelaySeconds)
                        {
                            break;
                        }
                    // Reached only when none of the seven comparisons broke out.
                    answer = true;
            }
            while (false);
            return answer;
        }

        /**
         * Uses the same seven fields as equals, so equal objects give equal hash codes, as the
         * Java contract requires.
         */
        @Override
        public int hashCode()
        {
            // Standard 17/31 scheme; with all four enums null the value before the int fields is
            // 17 times 31 to the fourth power, 15699857.
            int result = 17;
            // null enum fields add 0 instead of throwing; int overflow in the later steps wraps
            // silently, as Java int arithmetic does.
            result = 31 * result + (wifiSpeed == null ? 0 : wifiSpeed.hashCode());
            result = 31 * result + (cellularSpeed == null ? 0 : cellularSpeed.hashCode());
            result = 31 * result + (networkClass == null ? 0 : networkClass.hashCode());
            result = 31 * result + (reconnectMode == null ? 0 : reconnectMode.hashCode());
            result = 31 * result + reconnectMaxTries;
            result = 31 * result + reconnectMaxTimeSeconds;
            result = 31 * result + reconnectDelaySeconds;
            return result;
        }
        
    }

	/**
	 * Object used to maintain info about the client.
	 */
	public static class ClientInfo {
		/**
		 * Name of the client application
		 */
	public String name;

		/**
		 * Version of the client application
		 */
	public String version;

		/**
		 * Constructor
		 */
		public ClientInfo(String name, String version){
			// Plain holder passed to and returned from the wrapper's client info calls.
			this.name = name;
			this.version = version;
		}

	}

    /**
     * Creates the native classroom through the shared library and installs
     * the default factories.
     *@param  classroomWrapperFactory supplies the {@link ClassroomWrapper} to use
     **/
    protected Classroom(Factory<ClassroomWrapper> classroomWrapperFactory)
    {
    	// The wrapper is obtained first because every step below, from initialize to getContent,
    	// goes through it.
    	this.classroomWrapper = classroomWrapperFactory.get();

    	// Depends on the static sharedLib, which createSharedClassroom assigns before calling the
    	// classroom factory; building a Classroom any other way needs sharedLib to be set already.
    	nativeClassroom = sharedLib.createClassroom();
    	// The wrapper is initialized with the new classroom's address before any feature or roster
    	// can call it.
    	classroomWrapper.initialize(nativeClassroom.getAddress());

    	// Participant and room factories come before the roster factory; the inner factories read
    	// these fields when they are called, not when they are created.
    	this.participantFactory = new ParticipantFactory();
		this.participantDeallocator = new ParticipantDeallocator();
		this.roomFactory = new RoomFactory();
		this.roomDeallocator = new RoomDeallocator();

    	rosterFactory = new RosterFactory();
		breakoutFeatureFactory = new BreakoutFeatureFactory();
		sessionServiceFactory = new SessionServiceFactory();
		whiteboardFeatureFactory = new WhiteboardFeatureFactory();
		captionFeatureFactory = new CaptionFeatureFactory();
		// Final deallocator fields must be assigned here exactly once; the factories built above
		// read them only when they create objects.
		captionMessageDeallocator = new CaptionMessageDeallocator();
		chatFeatureFactory = new ChatFeatureFactory();
		chatMessageDeallocator = new ChatMessageDeallocator();
		handRaiseFeatureFactory = new HandRaiseFeatureFactory();
		pollingFeatureFactory = new PollingFeatureFactory();
		profileFeatureFactory = new ProfileFeatureFactory();
		telemetryFeatureFactory = new TelemetryFeatureFactory();
		telephonyFeatureFactory = new TelephonyFeatureFactory();
		viewFeatureFactory = new ViewFeatureFactory();
		zebraFeatureFactory = new ZebraFeatureFactory();
		// The call factory is installed, but no call feature is made until getCallFeature is first
		// called.
		callFeatureFactory = new CallFeatureFactory();
		callManagerDeallocator = new CallManagerDeallocator();
		rtcHandlerDeallocator = new RtcHandlerDeallocator();
	    // Starts empty so the first getCallFeature builds the feature.
	    callFeature = null;
        libraryFeatureFactory = new LibraryFeatureFactory();
	    // The library feature is fetched eagerly, unlike the other features; a 0 address leaves
	    // libraryFeature null.
	    long address = classroomWrapper.getContent( nativeClassroom.getAddress() );
	    if (address != 0) {
	        libraryFeature = libraryFeatureFactory.get(address);
	    }
    }

	////////////////////////////////////////////////
    //   State management
    ////////////////////////////////////////////////

    public void dispose()
    {
    	// Disposes only the classroom's NativeSharedPtr; the static singletons and any features or
    	// rosters already handed out are not touched.
    	nativeClassroom.dispose();
    }

    ////////////////////////////////////////////////
    //   The invokeOnEventThread method is
	//   called when an application wants to invoke
	//   a Runnable on the event thread.
    ////////////////////////////////////////////////

    public void invokeOnEventThread(Runnable runnable)
    {
		// Uses the static uiRunner; with the default factory this posts to a Handler on the main
		// looper.
		uiRunner.invokeLater(runnable);
    }

    //////////////////////////////////
    //   Notifications
    //////////////////////////////////
    /**
     * Adds a listener for callbacks when the specified notification occurs.
     *@param notification the name of the notification.
     *@param notificationListener the {@linkplain NotificationListener} callback
     */
    public void addNotificationListener( String notification, NotificationListener notificationListener)
    {
    	// All Classroom instances share one static notifier; the method reaches it through this
    	// instance but does not depend on which one.
    	notifier.addListener(notification, notificationListener);
    }

    /**
     * Removes the given notification listener from the given notification.
     * <p>
     * @param notification the name of the notification.
     * @param notificationListener the {@linkplain NotificationListener} callback
     */
    public void removeNotificationListener( String notification, NotificationListener notificationListener)
    {
    	// Delegates to the shared notifier with the same notification name and listener pair.
    	notifier.removeListener(notification, notificationListener);
    }

    /**
     * Returns whether the given listener is registered with the given notification.
     * <p>
     * @param notification the name of the notification.
     * @param notificationListener the {@linkplain NotificationListener} callback
     */
    public boolean hasNotificationListener( String notification, NotificationListener notificationListener)
    {
		// Asks the shared notifier whether this exact name and listener pair is registered.
		return notifier.hasListener(notification, notificationListener);
    }


    /**
     * Suspends notifications until {@link #resumeNotifications()} is called.
     */
    public void suspendNotifications(long time)
    {
		 // The time value is passed to the notifier unchanged.
		 notifier.suspendNotifications(time);
    }

    /**
     * Resumes delivery of notifications.
     */
    public void resumeNotifications()
    {
		// Delegates to the shared notifier.
		notifier.resumeNotifications();
    }

	////////////////////////////////////////////////
    //   Public gettors and settors
	////////////////////////////////////////////////

    /**
     * Returns a new instance of {@link SessionService}, or null if none is
     * available. A new instance is created each time this method is called.
     */
    public SessionService getSessionService()
    {
		// Like the feature accessors: a 0 address gives null, and otherwise a new wrapper object
		// is returned each time.
		final long address = classroomWrapper.getSessionService(nativeClassroom.getAddress());
		return address == 0 ? null: sessionServiceFactory.get(address);
    }
    
    /**
     * Set application state to active (true) or background (false).
     */
    public void setApplicationActive(boolean active)
    {
    	// true maps to foregroundAll and false to backgroundAll; there is no other state.
    	if (active)
    	{
    		classroomWrapper.foregroundAll(nativeClassroom.getAddress());
    	}
    	else
    	{
    		classroomWrapper.backgroundAll(nativeClassroom.getAddress());
    	}
    }

    /**
     * Request reduction in memory usage
     */
    public void reduceMemory() 
    { 
    	// Delegates directly to the wrapper's freeCaches for this classroom.
    	classroomWrapper.freeCaches(nativeClassroom.getAddress()); 
    }

    /**
     * Sets the presence aware state flag.
     */
    public void setPresenceAware(boolean presenceAware)
    {
        classroomWrapper.setPresenceAware(nativeClassroom.getAddress(), presenceAware);
    }

    /**
     * Get the client info structure.
     * @see ClientInfo
     */
	public ClientInfo getClientInfo(){
		// The ClientInfo object is produced by the wrapper from the native classroom.
		return classroomWrapper.getClientInfo(nativeClassroom.getAddress());
	}

    /**
     * Set the client info structure.
     * @see ClientInfo
     */
	public void setClientInfo(ClientInfo clientInfo){
		classroomWrapper.setClientInfo(nativeClassroom.getAddress(), clientInfo);
	}

    /**
     * Get the classroom device class.
     */
	public APIConstants.ClassroomDeviceClass getDeviceClass()
	{
		// The native int is turned into the enum through the APIConstants valueOf(int) helper.
		return APIConstants.ClassroomDeviceClass.valueOf(classroomWrapper.getDeviceClass(nativeClassroom.getAddress()));
	}

    /**
     * Set the classroom device class.
     */
	public void setDeviceClass(APIConstants.ClassroomDeviceClass cdc )
	{
		// Only the enum's int value crosses to the native side; a null argument throws
		// NullPointerException here.
		classroomWrapper.setDeviceClass(nativeClassroom.getAddress(), cdc.getValue());
	}
    
	////////////////////////////////////////////////
    //   Connect options
	////////////////////////////////////////////////

    public ConnectOptions getConnectOptions()
    {
        // The wrapper builds the options object from the native state.
        return classroomWrapper.getConnectOptions( nativeClassroom.getAddress() );
    }
    
        /**
         * Configures how to connect to the session.
         * @see ConnectOptions
         */
        public void setConnectOptions(ConnectOptions connectOptions)
    {
        // The whole options object is passed to the wrapper in one call.
        classroomWrapper.setConnectOptions( nativeClassroom.getAddress(), connectOptions);
    }

    /**
     * Set the Wifi connection speed parameter.
     */
    public void setWifiConnectionSpeed(APIConstants.ClassroomWifiConnectionSpeed speed)
    {
        // Sends only the enum's int value; passing null throws NullPointerException.
        classroomWrapper.setWifiConnectionSpeed(nativeClassroom.getAddress(), speed.getValue());
    }
    
    /**
     * Returns the current Wifi connection speed setting.
     */
	public APIConstants.ClassroomWifiConnectionSpeed getWifiConnectionSpeed()
    {
        // Converts the stored int back to the enum through valueOf.
        return APIConstants.ClassroomWifiConnectionSpeed.valueOf(classroomWrapper.getWifiConnectionSpeed(nativeClassroom.getAddress()));
    }
    
    /**
         * Set the cellular connection speed parameter.
     */
        public void setCellularConnectionSpeed(APIConstants.ClassroomCellularConnectionSpeed speed)
    {
        // Sends only the enum's int value; passing null throws NullPointerException.
        classroomWrapper.setCellularConnectionSpeed(nativeClassroom.getAddress(), speed.getValue());
    }
    
        /**
         * Returns the current cellular connection speed setting.
         */
	public APIConstants.ClassroomCellularConnectionSpeed getCellularConnectionSpeed()
    {
        // Converts the stored int back to the enum through valueOf.
        return APIConstants.ClassroomCellularConnectionSpeed.valueOf(classroomWrapper.getCellularConnectionSpeed(nativeClassroom.getAddress()));
    }
    

	////////////////////////////////////////////////
    //   End public gettor and settor
    ////////////////////////////////////////////////
    ////////////////////////////////////////////////
    //  Public exec
    ////////////////////////////////////////////////

    /**
     * Determine if connected or disconnected.
     * @return true if connected
     */
    public boolean isConnected()
    {
    	return classroomWrapper.isConnected(nativeClassroom.getAddress());
    }

    /**
     * Determine if a reconnect is possible.
     * @return true if reconnect available
     */
    public boolean canReconnect()
    {
        return classroomWrapper.canReconnect(nativeClassroom.getAddress());
    }

    /**
     * Connects to a session.
     * @param serverKey server key of the session
     * @param authorizationToken authorization token for the connection
     * @param networkClass network class to use
     */
	public void connect(String serverKey, String authorizationToken, APIConstants.ClassroomNetworkClass networkClass){
		// The network class is passed as its int value; the strings are passed unchanged.
		classroomWrapper.connect(nativeClassroom.getAddress(), serverKey, authorizationToken, networkClass.getValue());
	}

	public void connectTo(String host,
						   String jinxUrl,
						   String zebraUrl,
						   APIConstants.ClassroomNetworkClass networkClass)
	{
		// Takes the host and the two server URLs directly instead of a SessionInfo.
		classroomWrapper.connectTo(nativeClassroom.getAddress(), host, jinxUrl, zebraUrl, networkClass.getValue());
	}

    public void connectToSession(SessionInfo sessionInfo, APIConstants.ClassroomNetworkClass format)
    {
    	// The last argument false is the only difference from connectToSessionNoCallFeature.
    	classroomWrapper.connectToSession(nativeClassroom.getAddress(), sessionInfo, format.getValue(), false);
    }

    public void connectToSessionNoCallFeature(SessionInfo sessionInfo, APIConstants.ClassroomNetworkClass format)
    {
    	// Same call as connectToSession, but with true as the last argument, as the method name
    	// suggests.
    	classroomWrapper.connectToSession(nativeClassroom.getAddress(), sessionInfo, format.getValue(), true);
    }

    /**
     * Disconnects from a session.
     * @see #isConnected()
     */
    public void disconnect()
    {
    	classroomWrapper.disconnect(nativeClassroom.getAddress());
    }

    /**
     * Reconnect after disconnected.
     * @param connectionClass network class to use
     */
    public void reconnect(APIConstants.ClassroomNetworkClass connectionClass )
    {
		// Only the network class's int value is passed.
		classroomWrapper.reconnect(nativeClassroom.getAddress(), connectionClass.getValue());
    }

    /**
     * Get the error of the latest connection attempt.
     */
	public APIConstants.ClassroomConnectError getConnectAttemptError()
    {
        // The native error code is mapped to the enum through valueOf.
        return APIConstants.ClassroomConnectError.valueOf(classroomWrapper.getConnectAttemptError(nativeClassroom.getAddress()));
    }

    /**
     * Get the reason of the latest disconnect.
     */
	public APIConstants.ClassroomDisconnectReason getDisconnectReason()
    {
		// The native reason code is mapped to the enum through valueOf.
		return APIConstants.ClassroomDisconnectReason.valueOf(classroomWrapper.getDisconnectReason(nativeClassroom.getAddress()));
    }

    /**
     * Get the display name of the session.
     */
	public String getSessionDisplayName()
    {
		// The string comes straight from the wrapper.
		return classroomWrapper.getSessionDisplayName(nativeClassroom.getAddress());
    }

	/**
	 * Read through the wrapper on every call; nothing is cached on the Java side.
	 */
	public String getSessionID()
    {
		return classroomWrapper.getSessionID(nativeClassroom.getAddress());
    }

	public String getSessionUID()
    {
		return classroomWrapper.getSessionUID(nativeClassroom.getAddress());
    }
    /*
     * getSessionWillEndReason
     */
	public APIConstants.ClassroomSessionWillEndReason getSessionWillEndReason()
    {
        return APIConstants.ClassroomSessionWillEndReason.valueOf(classroomWrapper.getSessionWillEndReason(nativeClassroom.getAddress()));
    }

    /**
     * Number of seconds before the session is expected to end.
     */
	public int getSessionWillEndSecondsRemaining()
    {
        // Forwards the wrapper's int unchanged.
        return classroomWrapper.getSessionWillEndSecondsRemaining(nativeClassroom.getAddress());
    }
    /**
     * getServerVersion
     */
	public String getServerVersion()
    {
        return classroomWrapper.getServerVersion(nativeClassroom.getAddress());
    }
    /**
     * getMaxParticipantCount
     */
	public int getMaxParticipantCount()
    {
        return classroomWrapper.getMaxParticipantCount(nativeClassroom.getAddress());
    }
    /**
     * getCurrentParticipantCount
     */
	public int getCurrentParticipantCount()
    {
        return classroomWrapper.getCurrentParticipantCount(nativeClassroom.getAddress());
    }
    /**
     * Returns the support type for the given client version.
     */
	public APIConstants.ClassroomMobileVersionSupportType getSupportTypeForVersion(String clientVersionToCheck )
    {
        // The version string is passed as given, and the result is converted from int to enum
        // through valueOf.
        return APIConstants.ClassroomMobileVersionSupportType.valueOf(classroomWrapper.getSupportTypeForVersion(nativeClassroom.getAddress(), clientVersionToCheck));
    }
    /**
     * Obtain the participant roster.
     * @return the roster instance.
     *@see Roster
     */
    public Roster getRoster()
    {
		// Delegates to the current roster factory, which the default makes a new Roster on each
		// call.
		return rosterFactory.get();
    }

    /**
     * True if recording is active
     */
	public boolean isRecording() { return classroomWrapper.isRecording(nativeClassroom.getAddress()); }

    /**
     * True if the recorder state may be changed
     */
	public boolean mayChangeRecorderState() { return classroomWrapper.mayChangeRecorderState(nativeClassroom.getAddress()); }

    /**
     * True on success
     */
    public boolean startRecording() { return classroomWrapper.startRecording(nativeClassroom.getAddress()); }

    /**
     * True on success 
     */
    public boolean stopRecording() { return classroomWrapper.stopRecording(nativeClassroom.getAddress()); }

	////////////////////////////////////////////////
    //   Feature accessors 
	////////////////////////////////////////////////
    /** returns instance of {@linkplain BreakoutFeature} or null */
    public BreakoutFeature getBreakoutFeature()
    {
		final long address = classroomWrapper.getBreakoutModel(nativeClassroom.getAddress());
		// A 0 address gives null; otherwise each call returns a new feature object around a new
		// NativeSharedPtr.
		return address == 0 ? null : breakoutFeatureFactory.get(address);
    }

    public WhiteboardFeature getWhiteboardFeature()
    {
		final long address = classroomWrapper.getWhiteboardModel(nativeClassroom.getAddress());
		// Goes through WhiteboardFeatureFactory, so it throws if no shared classroom has been
		// stored yet.
		return address == 0 ? null : whiteboardFeatureFactory.get(address);
    }

	public CaptionFeature getCaptionFeature()
    {
		final long address = classroomWrapper.getCaptionModel(nativeClassroom.getAddress());
		// The first successful call may also create the lazy caption message factory.
		return address == 0 ? null : captionFeatureFactory.get(address);
    }

	public ChatFeature getChatFeature()
    {
		final long address = classroomWrapper.getChatModel(nativeClassroom.getAddress());
		// The first successful call may also create the lazy chat message factory.
		return address == 0 ? null : chatFeatureFactory.get(address);
    }

    public HandRaiseFeature getHandRaiseFeature() {
    	long handRaiseModule = classroomWrapper.getHandRaiseModule(nativeClassroom.getAddress());
    	// Same 0-means-null rule as the other accessors.
    	return handRaiseModule == 0 ? null : handRaiseFeatureFactory.get(handRaiseModule);
    }

    public PollingFeature getPollingFeature() {
    	long pollingModel = classroomWrapper.getPollingModel(nativeClassroom.getAddress());
    	return pollingModel == 0? null: pollingFeatureFactory.get(pollingModel);
    }

    public ProfileFeature getProfileFeature()
    {
		final long address = classroomWrapper.getProfileModel(nativeClassroom.getAddress());
		return address == 0 ? null : profileFeatureFactory.get(address);
    }

    public TelemetryFeature getTelemetryFeature() {
    	long telemetryModule = classroomWrapper.getTelemetryModule(nativeClassroom.getAddress());
    	return telemetryModule == 0 ? null : telemetryFeatureFactory.get(telemetryModule);
    }

    public TelephonyFeature getTelephonyFeature() {
    	long telephonyModel = classroomWrapper.getTelephonyModel(nativeClassroom.getAddress());
    	return telephonyModel == 0 ? null : telephonyFeatureFactory.get(telephonyModel);
    }

    public ViewFeature getViewFeature() {
    	long viewModel = classroomWrapper.getViewModel(nativeClassroom.getAddress());
    	return viewModel == 0 ? null : viewFeatureFactory.get(viewModel);
    }

    public ZebraFeature getZebraFeature() {
    	long zebraModel = classroomWrapper.getZebraModel(nativeClassroom.getAddress());
    	return zebraModel == 0 ? null : zebraFeatureFactory.get(zebraModel);
    }

    /**
     * Unlike the other accessors, the result is cached: after the first non-null result the
     * factory is not called again.
     */
    public CallFeature getCallFeature()
    {
        if (callFeature == null)
        {
            // If the factory returns null, callFeature stays null and the next call runs the
            // factory again.
            callFeature = callFeatureFactory.get();
        }
        return callFeature;
    }

    public LibraryFeature getLibraryFeature() {
    	// Returns the value fixed during construction; it may be null.
    	return this.libraryFeature;
    }


    ////////////////////////////////////////////////
    //   End public exec
    ////////////////////////////////////////////////
   public boolean isDebugFlagSet(String flag)
   {
	   // Unlike most methods here, the debug flag calls do not pass the native classroom address.
	   return classroomWrapper.isDebugFlagSet(flag);
   }

   public void setDebugFlag(String flag, boolean value)
   {
	   // Forwards the flag name and value to the wrapper without any checks.
	   classroomWrapper.setDebugFlag(flag, value);
   }
    
} // Classroom
