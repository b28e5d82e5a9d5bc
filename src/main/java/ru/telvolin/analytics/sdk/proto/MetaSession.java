package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MetaSession extends GeneratedMessageLite<MetaSession, MetaSession.Builder> implements MetaSessionOrBuilder {
    private int bitField0_;
    public static final int MA_DEEPLINK_MC_FIELD_NUMBER = 6;
    private String maDeeplinkMc_;
    public static final int MA_DEV_SC_FIELD_NUMBER = 4;
    private int maDevSc_;
    public static final int MA_MC_FIELD_NUMBER = 2;
    private long maMc_;
    public static final int MA_SC_FIELD_NUMBER = 3;
    private long maSc_;
    public static final int MA_SID_FIELD_NUMBER = 1;
    private String maSid_;
    private static final MetaSession DEFAULT_INSTANCE = new MetaSession();
    private static volatile Parser<MetaSession> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<MetaSession, Builder> implements MetaSessionOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final String getMaSid() {
            return ((MetaSession) this.instance).getMaSid();
        }

        public final Builder setMaSid(String str) {
            super.copyOnWrite();
            str.getClass();
            ((MetaSession) this.instance).maSid_ = str;
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final ByteString getMaSidBytes() {
            return ((MetaSession) this.instance).getMaSidBytes();
        }

        public final Builder clearMaSid() {
            super.copyOnWrite();
            ((MetaSession) this.instance).clearMaSid();
            return this;
        }

        public final Builder setMaSidBytes(ByteString bytes) {
            super.copyOnWrite();
            ((MetaSession) this.instance).setMaSidBytes(bytes);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final long getMaMc() {
            return ((MetaSession) this.instance).getMaMc();
        }

        public final Builder setMaMc(long value) {
            super.copyOnWrite();
            ((MetaSession) this.instance).maMc_ = value;
            return this;
        }

        public final Builder clearMaMc() {
            super.copyOnWrite();
            ((MetaSession) this.instance).maMc_ = 0L;
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final long getMaSc() {
            return ((MetaSession) this.instance).getMaSc();
        }

        public final Builder setMaSc(long value) {
            super.copyOnWrite();
            ((MetaSession) this.instance).maSc_ = value;
            return this;
        }

        public final Builder clearMaSc() {
            super.copyOnWrite();
            ((MetaSession) this.instance).maSc_ = 0L;
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final boolean hasMaDevSc() {
            return ((MetaSession) this.instance).hasMaDevSc();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final int getMaDevSc() {
            return ((MetaSession) this.instance).getMaDevSc();
        }

        public final Builder setMaDevSc(int i) {
            super.copyOnWrite();
            ((MetaSession) this.instance).setMaDevSc(i);
            return this;
        }

        public final Builder clearMaDevSc() {
            super.copyOnWrite();
            ((MetaSession) this.instance).clearMaDevSc();
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final boolean hasMaDeeplinkMc() {
            return ((MetaSession) this.instance).hasMaDeeplinkMc();
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final String getMaDeeplinkMc() {
            return ((MetaSession) this.instance).getMaDeeplinkMc();
        }

        public final Builder setMaDeeplinkMc(String str) {
            super.copyOnWrite();
            ((MetaSession) this.instance).setMaDeeplinkMc(str);
            return this;
        }

        @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
        public final ByteString getMaDeeplinkMcBytes() {
            return ((MetaSession) this.instance).getMaDeeplinkMcBytes();
        }

        public final Builder clearMaDeeplinkMc() {
            super.copyOnWrite();
            ((MetaSession) this.instance).clearMaDeeplinkMc();
            return this;
        }

        public final Builder setMaDeeplinkMcBytes(ByteString bytes) {
            super.copyOnWrite();
            ((MetaSession) this.instance).setMaDeeplinkMcBytes(bytes);
            return this;
        }
    }

    private MetaSession() {
        String str = "";
        this.maDeeplinkMc_ = str;
        this.maSid_ = str;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final String getMaSid() {
        return this.maSid_;
    }

    private void setMaSid(String str) {
        str.getClass();
        this.maSid_ = str;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final ByteString getMaSidBytes() {
        return ByteString.copyFromUtf8(this.maSid_);
    }

    private void setMaSidBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maSid_ = bytes.toStringUtf8();
    }

    private void clearMaSid() {
        this.maSid_ = getDefaultInstance().getMaSid();
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final long getMaMc() {
        return this.maMc_;
    }

    private void clearMaMc() {
        this.maMc_ = 0L;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final long getMaSc() {
        return this.maSc_;
    }

    private void clearMaSc() {
        this.maSc_ = 0L;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final boolean hasMaDevSc() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final int getMaDevSc() {
        return this.maDevSc_;
    }

    private void setMaDevSc(int i) {
        this.bitField0_ |= 1;
        this.maDevSc_ = i;
    }

    private void clearMaDevSc() {
        this.bitField0_ &= -2;
        this.maDevSc_ = 0;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final boolean hasMaDeeplinkMc() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final String getMaDeeplinkMc() {
        return this.maDeeplinkMc_;
    }

    private void setMaDeeplinkMc(String str) {
        str.getClass();
        this.bitField0_ |= 2;
        this.maDeeplinkMc_ = str;
    }

    @Override // ru.telvolin.analytics.sdk.proto.MetaSessionOrBuilder
    public final ByteString getMaDeeplinkMcBytes() {
        return ByteString.copyFromUtf8(this.maDeeplinkMc_);
    }

    private void setMaDeeplinkMcBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.maDeeplinkMc_ = bytes.toStringUtf8();
        this.bitField0_ |= 2;
    }

    private void clearMaDeeplinkMc() {
        this.bitField0_ &= -3;
        this.maDeeplinkMc_ = getDefaultInstance().getMaDeeplinkMc();
    }

    public static MetaSession getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MetaSession metaSession) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(metaSession);
    }

    public static Parser<MetaSession> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static MetaSession parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static MetaSession parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static MetaSession parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static MetaSession parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static MetaSession parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MetaSession parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MetaSession parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaSession parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MetaSession parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MetaSession parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static MetaSession parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MetaSession parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MetaSession) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<MetaSession> parser;
        // dispatched by the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "maSid_", "maMc_", "maSc_", "maDevSc_", "maDeeplinkMc_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0006\u0005\0\0\0\u0001\u0208\u0002\u0002\u0003\u0002\u0004\u1004\0\u0006\u1208\u0001", objects);
            case 3:
                return new MetaSession();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<MetaSession> cachedParser = PARSER;
                if (cachedParser == null) {
                    synchronized (MetaSession.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    cachedParser = parser;
                }
                return cachedParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MetaSession.class, DEFAULT_INSTANCE);
    }
}
