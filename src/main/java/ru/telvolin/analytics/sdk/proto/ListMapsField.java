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

public final class ListMapsField extends GeneratedMessageLite<ListMapsField, ListMapsField.Builder> implements ListMapsFieldOrBuilder {
    private static final ListMapsField DEFAULT_INSTANCE;
    public static final int MAP_FIELDS_LIST_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private Internal.ProtobufList mapFieldsList_ = GeneratedMessageLite.emptyProtobufList();

    static {
        ListMapsField l = new ListMapsField();
        DEFAULT_INSTANCE = l;
        GeneratedMessageLite.registerDefaultInstance(ListMapsField.class, l);
    }

    private ListMapsField() {
    }

    private void addAllMapFieldsList(Iterable<? extends MapField> iterable) {
        ensureMapFieldsListIsMutable();
        AbstractMessageLite.addAll(iterable, this.mapFieldsList_);
    }

    private void addMapFieldsList(MapField mapFields) {
        mapFields.getClass();
        ensureMapFieldsListIsMutable();
        this.mapFieldsList_.add(mapFields);
    }

    private void addMapFieldsList(int index, MapField mapFields) {
        mapFields.getClass();
        ensureMapFieldsListIsMutable();
        this.mapFieldsList_.add(index, mapFields);
    }

    private void clearMapFieldsList() {
        this.mapFieldsList_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces the list with a mutable copy if it cannot be changed yet.
    private void ensureMapFieldsListIsMutable() {
        Internal.ProtobufList tmp = this.mapFieldsList_;
        if (!tmp.isModifiable()) {
            this.mapFieldsList_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static ListMapsField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllToMapFieldsList(ListMapsField field, Iterable<? extends MapField> iterable) {
        field.addAllMapFieldsList(iterable);
    }

    public static void addMapFieldsListAt(ListMapsField field, int index, MapField mapFields) {
        field.addMapFieldsList(index, mapFields);
    }

    public static void addMapFieldsListItem(ListMapsField field, MapField mapFields) {
        field.addMapFieldsList(mapFields);
    }

    public static void clearMapFieldsListOf(ListMapsField field) {
        field.clearMapFieldsList();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void removeMapFieldsListAt(ListMapsField field, int index) {
        field.removeMapFieldsList(index);
    }

    public static void setMapFieldsListAt(ListMapsField field, int index, MapField mapFields) {
        field.setMapFieldsList(index, mapFields);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ListMapsField builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void removeMapFieldsList(int index) {
        ensureMapFieldsListIsMutable();
        this.mapFieldsList_.remove(index);
    }

    private void setMapFieldsList(int index, MapField mapFields) {
        mapFields.getClass();
        ensureMapFieldsListIsMutable();
        this.mapFieldsList_.set(index, mapFields);
    }

    public static ListMapsField parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"mapFieldsList_", MapField.class});
            case 3:
                return new ListMapsField();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ListMapsField.class) {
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
    public MapField getMapFieldsList(int index) {
        return (MapField) this.mapFieldsList_.get(index);
    }

    @Override
    public int getMapFieldsListCount() {
        return this.mapFieldsList_.size();
    }

    @Override
    public List<MapField> getMapFieldsListList() {
        return this.mapFieldsList_;
    }

    public MapFieldOrBuilder getMapFieldsListOrBuilder(int index) {
        return (MapFieldOrBuilder) this.mapFieldsList_.get(index);
    }

    public List<? extends MapFieldOrBuilder> getMapFieldsListOrBuilderList() {
        return this.mapFieldsList_;
    }

    public static Builder newBuilder(ListMapsField prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ListMapsField parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListMapsField parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListMapsField parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMapsField parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMapsField parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMapsField parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMapsField parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListMapsField parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListMapsField parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListMapsField parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMapsField parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ListMapsField) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListMapsField, Builder> implements ListMapsFieldOrBuilder {
        private Builder() {
            super(ListMapsField.builderDefaultInstance());
        }

        // The parameter is unused; it only lets the outer class create a builder.
        public Builder(int i) {
            this();
        }

        public Builder addAllMapFieldsList(Iterable<? extends MapField> iterable) {
            copyOnWrite();
            ListMapsField.addAllToMapFieldsList((ListMapsField) this.instance, iterable);
            return this;
        }

        public Builder addMapFieldsList(MapField mapFields) {
            copyOnWrite();
            ListMapsField.addMapFieldsListItem((ListMapsField) this.instance, mapFields);
            return this;
        }

        public Builder clearMapFieldsList() {
            copyOnWrite();
            ListMapsField.clearMapFieldsListOf((ListMapsField) this.instance);
            return this;
        }

        @Override
        public MapField getMapFieldsList(int index) {
            return ((ListMapsField) this.instance).getMapFieldsList(index);
        }

        @Override
        public int getMapFieldsListCount() {
            return ((ListMapsField) this.instance).getMapFieldsListCount();
        }

        @Override
        public List<MapField> getMapFieldsListList() {
            return Collections.unmodifiableList(((ListMapsField) this.instance).getMapFieldsListList());
        }

        public Builder removeMapFieldsList(int index) {
            copyOnWrite();
            ListMapsField.removeMapFieldsListAt((ListMapsField) this.instance, index);
            return this;
        }

        public Builder setMapFieldsList(int index, MapField mapFields) {
            copyOnWrite();
            ListMapsField.setMapFieldsListAt((ListMapsField) this.instance, index, mapFields);
            return this;
        }

        public Builder addMapFieldsList(int index, MapField mapFields) {
            copyOnWrite();
            ListMapsField.addMapFieldsListAt((ListMapsField) this.instance, index, mapFields);
            return this;
        }

        public Builder setMapFieldsList(int index, MapField.Builder builderForValue) {
            copyOnWrite();
            ListMapsField.setMapFieldsListAt((ListMapsField) this.instance, index, (MapField) builderForValue.build());
            return this;
        }

        public Builder addMapFieldsList(MapField.Builder builderForValue) {
            copyOnWrite();
            ListMapsField.addMapFieldsListItem((ListMapsField) this.instance, (MapField) builderForValue.build());
            return this;
        }

        public Builder addMapFieldsList(int index, MapField.Builder builderForValue) {
            copyOnWrite();
            ListMapsField.addMapFieldsListAt((ListMapsField) this.instance, index, (MapField) builderForValue.build());
            return this;
        }
    }
}
