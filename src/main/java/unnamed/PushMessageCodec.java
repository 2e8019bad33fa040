package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON codec for method calls and result envelopes. It also serves as a component factory, a push
 * callback and an encoder configurator.
 */
public final class PushMessageCodec implements MethodCallCodec, ComponentProvider, ICallBackResultService, EncoderConfigurator {

    /**
     * Three separate instances. The class has no instance fields, so they behave alike.
     */
    public static final PushMessageCodec standardInstance;
    public static final PushMessageCodec secondaryInstance;
    public static final PushMessageCodec tertiaryInstance;

    static {
        standardInstance = new PushMessageCodec();
        secondaryInstance = new PushMessageCodec();
        tertiaryInstance = new PushMessageCodec();
    }

    @Override
    public Object create(ComponentLookup container) {
        return new DependentService((ServiceDependency) container.get(ServiceDependency.class));
    }

    /**
     * Accepts only a JSON object whose "method" is a string. "args" is optional, and JSON null
     * becomes Java null.
     */
    @Override
    public MethodInvocation decodeEnvelope(ByteBuffer message) {
        try {
            final Object value;
            // A null buffer decodes to null, which then fails below as an invalid method call.
            if (message == null) {
                value = null;
            } else {
                final String decoded = Utf8Codec.decode(message);
                final JSONTokener tokener = new JSONTokener(decoded);
                value = tokener.nextValue();

                // Anything after the first JSON value is rejected, so two concatenated objects
                // fail.
                if (tokener.more())
                    throw new IllegalArgumentException("Invalid JSON");
            }

            if (value instanceof JSONObject) {
                JSONObject obj = (JSONObject) value;

                // get throws JSONException when "method" is missing, and that is reported as
                // invalid JSON.
                Object methodName = obj.get("method");
                Object methodArgs = obj.opt("args");
                if (methodArgs == JSONObject.NULL)
                    methodArgs = null;

                if (methodName instanceof String)
                    return new MethodInvocation((String) methodName, methodArgs);
            }

            // Reached for non-objects, null, or a method name that is not a string.
            throw new IllegalArgumentException("Invalid method call: " + value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeArgs(Object message) {
        // A success result is sent as a one-element array, [result].
        final JSONArray array = new JSONArray().put(JsonWrapper.wrap(message));
        if (array == null)
            return null;
        final Object wrapped = JsonWrapper.wrap(array);
        if (wrapped instanceof String)
            return Utf8Codec.encode(JSONObject.quote((String) wrapped));
        return Utf8Codec.encode(wrapped.toString());
    }

    @Override
    public Object decodeResult(ByteBuffer message) {
        // The envelope is a JSON array. One element is a success result. Three elements are an
        // error: code, message, details.
        try {
            final String decoded = Utf8Codec.decode(message);
            final JSONTokener tokener = new JSONTokener(decoded);
            final Object value = tokener.nextValue();

            // Trailing content after the array is rejected.
            if (tokener.more())
                throw new IllegalArgumentException("Invalid JSON");

            if (value instanceof JSONArray) {
                final JSONArray array = (JSONArray) value;
                // A JSON null result is returned as Java null.
                if (array.length() == 1) {
                    final Object results = array.opt(0);
                    if (results == JSONObject.NULL)
                        return null;
                    return results;
                }

                if (array.length() == 3) {
                    final Object code = array.get(0);
                    Object message2 = array.opt(1);
                    if (message2 == JSONObject.NULL)
                        message2 = null;

                    Object details = array.opt(2);
                    if (details == JSONObject.NULL)
                        details = null;

                    // The code must be a string, and the message must be a string or null. Details
                    // may be any value. A valid error envelope is thrown as an EnvelopeException.
                    if (code instanceof String && (message2 == null || message2 instanceof String)) {
                        final String codeString = (String) code;
                        final String messageString = (String) message2;
                        throw new EnvelopeException(codeString, messageString, details);
                    }
                }
            }

            // Any other array length, element type or top-level value ends here.
            throw new IllegalArgumentException("Invalid envelope: " + value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeEnvelope(MethodInvocation methodCall) {
        try {
            // Produces {"method": name, "args": wrapped arguments}.
            final JSONObject map = new JSONObject();
            map.put("method", methodCall.method);
            map.put("args", JsonWrapper.wrap(methodCall.arguments));
            final Object wrapped = JsonWrapper.wrap(map);
            if (wrapped instanceof String)
                return Utf8Codec.encode(JSONObject.quote((String) wrapped));
            final String encoded = wrapped.toString();
            return Utf8Codec.encode(encoded);
        } catch (JSONException ex) {
            throw new IllegalArgumentException("Invalid JSON", ex);
        }
    }

    @Override
    public ByteBuffer encodeCall(String code, String message) {
        // Builds four elements in order: the literal "error", the code, JSON null, then the
        // message.
        final JSONArray array = new JSONArray().put("error").put(JsonWrapper.wrap(code))
                .put(JSONObject.NULL)
                .put(JsonWrapper.wrap(message));
        if (array == null)
            return null;
        final Object wrapped = JsonWrapper.wrap(array);
        if (wrapped instanceof String)
            return Utf8Codec.encode(JSONObject.quote((String) wrapped));
        return Utf8Codec.encode(wrapped.toString());
    }

    @Override
    public ByteBuffer encodeErrorDetails(final String code, final String message, final Object details) {
        // Builds the three-element form code, message, details that decodeResult reads as an
        // error.
        final JSONArray array = new JSONArray().put(code).put(JsonWrapper.wrap(message)).put(JsonWrapper.wrap(details));
        if (array == null)
            return null;
        final Object wrapped = JsonWrapper.wrap(array);
        if (wrapped instanceof String)
            return Utf8Codec.encode(JSONObject.quote((String) wrapped));
        return Utf8Codec.encode(wrapped.toString());
    }

    @Override
    public void onError(int i, String s, String s1, String s2) {

    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {

    }

    @Override
    public void onGetPushStatus(int i, int i1) {

    }

    @Override
    public void onRegister(int i, String s, String s1, String s2) {
        // Reads the ID from HeytapPushManager and ignores the callback's string arguments.
        final String regId = HeytapPushManager.getRegisterID();
        // Only a non-blank ID is posted, and it is handled on the main looper.
        if (regId != null && !StringSearch.isBlank(regId))
            new Handler(Looper.getMainLooper()).post(new DelayedTask(regId, 2));
    }

    @Override
    public void onSetPushTime(int i, String s) {

    }

    @Override
    public void onUnRegister(int i, String s, String s1) {

    }

    /**
     * Maps each class to one shared encoder instance. Several listed classes use encoders that are
     * not named after them.
     */
    public void registerEncoders(EncoderRegistry registry) {
        registry.register(RequestConfig.class, RequestConfigEncoder.INSTANCE);
        registry.register(ConfigSnapshot.class, ConfigSnapshotEncoder.INSTANCE);
        registry.register(SessionInfo.class, SessionInfoEncoder.INSTANCE);
        registry.register(PreviewInfo.class, PreviewInfoEncoder.INSTANCE);
        registry.register(OutputInfo.class, OutputInfoEncoder.INSTANCE);
        registry.register(StartInfo.class, StartInfoEncoder.INSTANCE);

        registry.register(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        registry.register(DescriptorInfo.class, DescriptorRegistrar.INSTANCE);
        registry.register(ModelInfo.class, ModelInfoEncoder.INSTANCE);
        registry.register(RuntimeInfo.class, RuntimeInfoEncoder.INSTANCE);
        registry.register(AppInfo.class, AppInfoEncoder.INSTANCE);
        registry.register(BuildInfo.class, BuildInfoEncoder.INSTANCE);
        registry.register(ImageInfo.class, ImageInfoEncoder.INSTANCE);
        registry.register(FrameInfo.class, FrameInfoEncoder.INSTANCE);
        registry.register(InputInfo.class, InputInfoEncoder.INSTANCE);
        registry.register(OptionsInfo.class, OptionsInfoEncoder.INSTANCE);
        registry.register(LatencyInfo.class, LatencyInfoEncoder.INSTANCE);
        registry.register(ResultInfo.class, ResultInfoEncoder.INSTANCE);
        registry.register(ErrorInfo.class, ErrorInfoEncoder.INSTANCE);
        registry.register(StatusInfo.class, StatusInfoEncoder.INSTANCE);
        registry.register(DownloadInfo.class, DownloadInfoEncoder.INSTANCE);
        registry.register(KeyHolder.class, KeyHolderEncoder.INSTANCE);
        registry.register(CacheInfo.class, CacheInfoEncoder.INSTANCE);
        registry.register(TaskInfo.class, TaskInfoEncoder.INSTANCE);
        registry.register(PipelineInfo.class, PipelineInfoEncoder.INSTANCE);
        registry.register(StageInfo.class, ThrowingRegistry.INSTANCE);
        registry.register(BatchInfo.class, BatchInfoEncoder.INSTANCE);
        registry.register(LabelInfo.class, LabelInfoEncoder.INSTANCE);
        registry.register(ScoreInfo.class, ScoreInfoEncoder.INSTANCE);
        registry.register(RegionInfo.class, RegionInfoEncoder.INSTANCE);
        registry.register(TrackInfo.class, ReflectionRegistrar.INSTANCE);
        registry.register(UploadInfo.class, UploadInfoEncoder.INSTANCE);
        registry.register(CounterInfo.class, ReadOnlyIntSerializer.INSTANCE);
        registry.register(MetricInfo.class, MetricInfoEncoder.INSTANCE);
        registry.register(TimingInfo.class, TimingInfoEncoder.INSTANCE);
        registry.register(MemoryInfo.class, MemoryInfoEncoder.INSTANCE);
        registry.register(ExtensionInfo.class, ExtendedRegistrar.INSTANCE);
        registry.register(ThreadInfo.class, ThreadInfoEncoder.INSTANCE);
        registry.register(QueueInfo.class, QueueInfoEncoder.INSTANCE);
        registry.register(HardwareInfo.class, HardwareInfoEncoder.INSTANCE);
        registry.register(AcceleratorInfo.class, AcceleratorInfoEncoder.INSTANCE);
        registry.register(DelegateInfo.class, DelegateInfoEncoder.INSTANCE);
        registry.register(BackendInfo.class, BackendInfoEncoder.INSTANCE);
        registry.register(VersionInfo.class, VersionInfoEncoder.INSTANCE);
        registry.register(ExceptionInfo.class, ExceptionThrowingRegistrarC.INSTANCE);
        registry.register(ClassifierInfo.class, ClassifierInfoEncoder.INSTANCE);
        registry.register(DetectorInfo.class, DetectorInfoEncoder.INSTANCE);
        registry.register(ScannerInfo.class, ExceptionEncoder.INSTANCE);
        registry.register(RecognizerInfo.class, RecognizerInfoEncoder.INSTANCE);
        registry.register(SegmenterInfo.class, SegmenterInfoEncoder.INSTANCE);
        registry.register(TranslatorInfo.class, TranslatorInfoEncoder.INSTANCE);
        registry.register(LanguageInfo.class, LanguageInfoEncoder.INSTANCE);
        registry.register(FaceInfo.class, FaceInfoEncoder.INSTANCE);
        registry.register(PoseInfo.class, PoseInfoEncoder.INSTANCE);
        registry.register(BarcodeInfo.class, FailingEncoder.INSTANCE);
        registry.register(TextInfo.class, TextInfoEncoder.INSTANCE);
        registry.register(ObjectInfo.class, ObjectInfoEncoder.INSTANCE);
        registry.register(EntityInfo.class, ThrowingEncoder2.INSTANCE);
        registry.register(DocumentInfo.class, DocumentInfoEncoder.INSTANCE);
        registry.register(CameraInfo.class, CameraInfoEncoder.INSTANCE);
        registry.register(SensorInfo.class, SensorInfoEncoder.INSTANCE);
        registry.register(LensInfo.class, LensInfoEncoder.INSTANCE);
        registry.register(ExposureInfo.class, ExposureInfoEncoder.INSTANCE);
        registry.register(FocusInfo.class, FocusInfoEncoder.INSTANCE);
        registry.register(RotationInfo.class, RotationInfoEncoder.INSTANCE);
        registry.register(OrientationInfo.class, OrientationInfoEncoder.INSTANCE);
        registry.register(CropInfo.class, CropInfoEncoder.INSTANCE);
        registry.register(ScaleInfo.class, ScaleInfoEncoder.INSTANCE);
        registry.register(FormatInfo.class, FormatInfoEncoder.INSTANCE);
        registry.register(BufferInfo.class, BufferInfoEncoder.INSTANCE);
        registry.register(BitmapInfo.class, BitmapInfoEncoder.INSTANCE);
        registry.register(TextureInfo.class, TextureInfoEncoder.INSTANCE);
        registry.register(SurfaceInfo.class, SurfaceInfoEncoder.INSTANCE);
        registry.register(ViewportInfo.class, ViewportInfoEncoder.INSTANCE);
        registry.register(ContourInfo.class, ContourInfoEncoder.INSTANCE);
        registry.register(LandmarkInfo.class, LandmarkInfoEncoder.INSTANCE);
        registry.register(BoundaryInfo.class, ErrorEncoder.INSTANCE);
        registry.register(ContextInfo.class, ContextInfoEncoder.INSTANCE);
        registry.register(LocaleInfo.class, LocaleInfoEncoder.INSTANCE);
        registry.register(MediumInfo.class, MediumTypeAdapterRegistry.INSTANCE);
        registry.register(ConfigInfo.class, ConfigInfoEncoder.INSTANCE);
        registry.register(SettingsInfo.class, SettingsInfoEncoder.INSTANCE);
        registry.register(PolicyInfo.class, PolicyInfoEncoder.INSTANCE);
        registry.register(QuotaInfo.class, QuotaInfoEncoder.INSTANCE);
        registry.register(LimitInfo.class, LimitInfoEncoder.INSTANCE);
        registry.register(ThresholdInfo.class, ThresholdInfoEncoder.INSTANCE);
        registry.register(RangeInfo.class, RangeInfoEncoder.INSTANCE);
        registry.register(SamplingInfo.class, SamplingInfoEncoder.INSTANCE);
        registry.register(RateInfo.class, RateInfoEncoder.INSTANCE);
        registry.register(WindowInfo.class, WindowInfoEncoder.INSTANCE);
        registry.register(IntervalInfo.class, IntervalInfoEncoder.INSTANCE);
        registry.register(DurationInfo.class, DurationInfoEncoder.INSTANCE);
        registry.register(TimestampInfo.class, TimestampInfoEncoder.INSTANCE);
        registry.register(ClockInfo.class, ClockInfoEncoder.INSTANCE);
        registry.register(CollectionUtils.class, CollectionUtilsEncoder.INSTANCE);
        registry.register(RegistryInfo.class, DescriptorRegistry.INSTANCE);
        registry.register(IndexChecks.class, IndexChecksEncoder.INSTANCE);
        registry.register(HandlerInfo.class, ExceptionThrowingRegistrar.INSTANCE);
        registry.register(ListenerInfo.class, ListenerInfoEncoder.INSTANCE);
        registry.register(CallbackInfo.class, CallbackInfoEncoder.INSTANCE);
        registry.register(RequestInfo.class, RequestInfoEncoder.INSTANCE);
        registry.register(ResponseInfo.class, ResponseInfoEncoder.INSTANCE);
        registry.register(HeaderInfo.class, HeaderInfoEncoder.INSTANCE);
        registry.register(PayloadInfo.class, PayloadInfoEncoder.INSTANCE);
        registry.register(ChunkInfo.class, ExceptionThrowingRegistrarB.INSTANCE);
        registry.register(PacketInfo.class, PacketInfoEncoder.INSTANCE);
        registry.register(StreamInfo.class, ThrowingHandler.INSTANCE);
        registry.register(ChannelInfo.class, ChannelInfoEncoder.INSTANCE);
        registry.register(ConnectionInfo.class, ConnectionInfoEncoder.INSTANCE);
        registry.register(NetworkInfo.class, NetworkInfoEncoder.INSTANCE);
        registry.register(StorageInfo.class, StorageInfoEncoder.INSTANCE);
        registry.register(FileInfo.class, FileInfoEncoder.INSTANCE);
        registry.register(AssetInfo.class, AssetInfoEncoder.INSTANCE);
        registry.register(ResourceInfo.class, ResourceInfoEncoder.INSTANCE);
        registry.register(BundleInfo.class, BundleInfoEncoder.INSTANCE);
        registry.register(ManifestInfo.class, SmallDescriptorRegistry.INSTANCE);
        registry.register(ArchiveInfo.class, ArchiveInfoEncoder.INSTANCE);
        registry.register(PluginInfo.class, PluginInfoEncoder.INSTANCE);
        registry.register(CapabilityInfo.class, CapabilityInfoEncoder.INSTANCE);
        registry.register(FlagInfo.class, ExtendedThrowingEncoder.INSTANCE);
        registry.register(ToggleInfo.class, ToggleInfoEncoder.INSTANCE);
        registry.register(SwitchInfo.class, SwitchInfoEncoder.INSTANCE);
        registry.register(ExperimentInfo.class, ExperimentInfoEncoder.INSTANCE);
        registry.register(VariantInfo.class, VariantInfoEncoder.INSTANCE);
        registry.register(SegmentInfo.class, SegmentInfoEncoder.INSTANCE);
        registry.register(PartitionInfo.class, PartitionInfoEncoder.INSTANCE);
        registry.register(ShardInfo.class, ShardInfoEncoder.INSTANCE);
        registry.register(BlockInfo.class, BlockInfoEncoder.INSTANCE);
        registry.register(TileInfo.class, TileInfoEncoder.INSTANCE);
        registry.register(PatchInfo.class, PatchInfoEncoder.INSTANCE);
        registry.register(GridInfo.class, GridInfoEncoder.INSTANCE);
        registry.register(CellInfo.class, CellInfoEncoder.INSTANCE);
        registry.register(PartInfo.class, SmartTwoPartEncoderPlaceholder.INSTANCE);
        registry.register(SlotInfo.class, SlotInfoEncoder.INSTANCE);
        registry.register(RowInfo.class, RowInfoEncoder.INSTANCE);
        registry.register(ColumnInfo.class, ColumnInfoEncoder.INSTANCE);
        registry.register(TableInfo.class, TableInfoEncoder.INSTANCE);
        registry.register(IndexInfo.class, IndexInfoEncoder.INSTANCE);
        registry.register(KeyInfo.class, KeyInfoEncoder.INSTANCE);
        registry.register(ValueInfo.class, ValueInfoEncoder.INSTANCE);
        registry.register(FieldInfo.class, FieldInfoEncoder.INSTANCE);
        registry.register(RecordInfo.class, RecordInfoEncoder.INSTANCE);
        registry.register(EntryInfo.class, EntryInfoEncoder.INSTANCE);
        registry.register(ItemInfo.class, ItemInfoEncoder.INSTANCE);
        registry.register(ElementInfo.class, ElementInfoEncoder.INSTANCE);
        registry.register(ContinuationFactory.class, ContinuationFactoryEncoder.INSTANCE);
        registry.register(NodeInfo.class, NodeInfoEncoder.INSTANCE);
        registry.register(EdgeInfo.class, EdgeInfoEncoder.INSTANCE);
        registry.register(GraphInfo.class, GraphInfoEncoder.INSTANCE);
        registry.register(TreeInfo.class, SingletonRegistrar.INSTANCE);
        registry.register(LeafInfo.class, LeafInfoEncoder.INSTANCE);
        registry.register(BranchInfo.class, BranchInfoEncoder.INSTANCE);
        registry.register(PathInfo.class, ThrowingEncoder.INSTANCE);
        registry.register(RouteInfo.class, RouteInfoEncoder.INSTANCE);
        registry.register(TargetInfo.class, TargetInfoEncoder.INSTANCE);
        registry.register(SourceInfo.class, SourceInfoEncoder.INSTANCE);
        registry.register(OriginInfo.class, OriginInfoEncoder.INSTANCE);
        registry.register(DestinationInfo.class, DestinationInfoEncoder.INSTANCE);
        registry.register(PointInfo.class, PointInfoEncoder.INSTANCE);
        registry.register(BoundingBoxInfo.class, BoundingBoxSerializer.INSTANCE);
        registry.register(LineInfo.class, LineInfoEncoder.INSTANCE);
        registry.register(ShapeInfo.class, ShapeInfoEncoder.INSTANCE);
        registry.register(PolygonInfo.class, PolygonInfoEncoder.INSTANCE);
        registry.register(VertexInfo.class, VertexInfoEncoder.INSTANCE);
    }
}
