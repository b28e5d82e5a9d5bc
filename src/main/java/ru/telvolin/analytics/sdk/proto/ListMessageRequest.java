package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ListMessageRequest extends GeneratedMessageLite<ListMessageRequest, ListMessageRequest.Builder> implements ListMessageRequestOrBuilder {
    private static final ListMessageRequest DEFAULT_INSTANCE;
    public static final int MESSAGE_REQUEST_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private Internal.ProtobufList messageRequest_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ListMessageRequest l = new ListMessageRequest();
        DEFAULT_INSTANCE = l;
        GeneratedMessageLite.registerDefaultInstance(ListMessageRequest.class, l);
    }

    private ListMessageRequest() {
    }

    private void addAllMessageRequest(Iterable<? extends MessageRequest> iterable) {
        ensureMessageRequestIsMutable();
        AbstractMessageLite.addAll(iterable, this.messageRequest_);
    }

    private void addMessageRequest(MessageRequest messageRequest) {
        messageRequest.getClass();
        ensureMessageRequestIsMutable();
        this.messageRequest_.add(messageRequest);
    }

    private void addMessageRequest(int index, MessageRequest messageRequest) {
        messageRequest.getClass();
        ensureMessageRequestIsMutable();
        this.messageRequest_.add(index, messageRequest);
    }

    private void clearMessageRequest() {
        this.messageRequest_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces the list with a mutable copy if it cannot be changed yet.
    private void ensureMessageRequestIsMutable() {
        Internal.ProtobufList tmp = this.messageRequest_;
        if (!tmp.isModifiable()) {
            this.messageRequest_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static ListMessageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllToMessageRequestList(ListMessageRequest request, Iterable<? extends MessageRequest> iterable) {
        request.addAllMessageRequest(iterable);
    }

    public static void addMessageRequestAt(ListMessageRequest request, int index, MessageRequest messageRequest) {
        request.addMessageRequest(index, messageRequest);
    }

    public static void addMessageRequestItem(ListMessageRequest request, MessageRequest messageRequest) {
        request.addMessageRequest(messageRequest);
    }

    public static void clearMessageRequestOf(ListMessageRequest request) {
        request.clearMessageRequest();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void removeMessageRequestAt(ListMessageRequest request, int index) {
        request.removeMessageRequest(index);
    }

    public static void setMessageRequestAt(ListMessageRequest request, int index, MessageRequest messageRequest) {
        request.setMessageRequest(index, messageRequest);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ListMessageRequest builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void removeMessageRequest(int index) {
        ensureMessageRequestIsMutable();
        this.messageRequest_.remove(index);
    }

    private void setMessageRequest(int index, MessageRequest messageRequest) {
        messageRequest.getClass();
        ensureMessageRequestIsMutable();
        this.messageRequest_.set(index, messageRequest);
    }

    public static ListMessageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // The requested operation is selected by its position in the enum.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"messageRequest_", MessageRequest.class});
            case 3:
                return new ListMessageRequest();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ListMessageRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public MessageRequest getMessageRequest(int index) {
        return (MessageRequest) this.messageRequest_.get(index);
    }

    @Override
    public int getMessageRequestCount() {
        return this.messageRequest_.size();
    }

    @Override
    public List<MessageRequest> getMessageRequestList() {
        return this.messageRequest_;
    }

    public MessageRequestOrBuilder getMessageRequestOrBuilder(int index) {
        return (MessageRequestOrBuilder) this.messageRequest_.get(index);
    }

    public List<? extends MessageRequestOrBuilder> getMessageRequestOrBuilderList() {
        return this.messageRequest_;
    }

    public static Builder newBuilder(ListMessageRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ListMessageRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListMessageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMessageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMessageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListMessageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListMessageRequest parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMessageRequest parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMessageRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListMessageRequest, Builder> implements ListMessageRequestOrBuilder {
        private Builder() {
            super(ListMessageRequest.builderDefaultInstance());
        }

        // The parameter is unused; it only lets the outer class create a builder.
        public Builder(int i) {
            this();
        }

        public Builder addAllMessageRequest(Iterable<? extends MessageRequest> iterable) {
            copyOnWrite();
            ListMessageRequest.addAllToMessageRequestList((ListMessageRequest) this.instance, iterable);
            return this;
        }

        public Builder addMessageRequest(MessageRequest messageRequest) {
            copyOnWrite();
            ListMessageRequest.addMessageRequestItem((ListMessageRequest) this.instance, messageRequest);
            return this;
        }

        public Builder clearMessageRequest() {
            copyOnWrite();
            ListMessageRequest.clearMessageRequestOf((ListMessageRequest) this.instance);
            return this;
        }

        @Override
        public MessageRequest getMessageRequest(int index) {
            return ((ListMessageRequest) this.instance).getMessageRequest(index);
        }

        @Override
        public int getMessageRequestCount() {
            return ((ListMessageRequest) this.instance).getMessageRequestCount();
        }

        @Override
        public List<MessageRequest> getMessageRequestList() {
            return Collections.unmodifiableList(((ListMessageRequest) this.instance).getMessageRequestList());
        }

        public Builder removeMessageRequest(int index) {
            copyOnWrite();
            ListMessageRequest.removeMessageRequestAt((ListMessageRequest) this.instance, index);
            return this;
        }

        public Builder setMessageRequest(int index, MessageRequest messageRequest) {
            copyOnWrite();
            ListMessageRequest.setMessageRequestAt((ListMessageRequest) this.instance, index, messageRequest);
            return this;
        }

        public Builder addMessageRequest(int index, MessageRequest messageRequest) {
            copyOnWrite();
            ListMessageRequest.addMessageRequestAt((ListMessageRequest) this.instance, index, messageRequest);
            return this;
        }

        public Builder setMessageRequest(int index, MessageRequest.Builder builderForValue) {
            copyOnWrite();
            ListMessageRequest.setMessageRequestAt((ListMessageRequest) this.instance, index, (MessageRequest) builderForValue.build());
            return this;
        }

        public Builder addMessageRequest(MessageRequest.Builder builderForValue) {
            copyOnWrite();
            ListMessageRequest.addMessageRequestItem((ListMessageRequest) this.instance, (MessageRequest) builderForValue.build());
            return this;
        }

        public Builder addMessageRequest(int index, MessageRequest.Builder builderForValue) {
            copyOnWrite();
            ListMessageRequest.addMessageRequestAt((ListMessageRequest) this.instance, index, (MessageRequest) builderForValue.build());
            return this;
        }
    }
}
