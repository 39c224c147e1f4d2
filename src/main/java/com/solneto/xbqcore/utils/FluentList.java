package com.solneto.xbqcore.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 链式调用集合工具类
 */
public class FluentList<T> {

    /**
     * Items are copied in at construction, so later changes to the source don't show here. A null
     * source gives an empty list.
     */
    private List<T> items = new ArrayList<>();

    /**
     * 通过集合初始化
     * @param iterable 集合
     */
    private FluentList(Iterable<T> iterable) {
        if (iterable != null) {
            for (T item : iterable) {
                items.add(item);
            }
        }
    }

    /**
     * 通过集合创建链表
     * @param items 集合
     * @param <E> 泛型
     * @return 链对象
     */
    public static <E> FluentList<E> of(Iterable<E> items) {
        return new FluentList<E>(items);
    }
    /**
     * 通过数组创建链表
     * @param items 数组
     * @param <E> 泛型
     * @return 链对象
     */
    public static <E> FluentList<E> of(E[] items) {
        return new FluentList<E>(items);
    }
    /**
     * 通过数组初始化链表
     * @param items 数组
     */
    private FluentList(T[] items) {
        if (items != null) {
            for (T item : items) {
                this.items.add(item);
            }
        }
    }

    /**
     * 按条件过滤
     * @param predicate 条件封装
     * @return 封装的列表结果
     */
    public FluentList<T> filter(ItemPredicate<T> predicate) {
        List<T> filtered = new ArrayList<>();
        // Builds a new FluentList in the original order and leaves this one unchanged.
        for (T item : items) {
            if (predicate.test(item)) {
                filtered.add(item);
            }
        }
        return FluentList.of(filtered);
    }

    /**
     * 数据类型转换 转换 E-->ER
     * @param converter 需要转换的结果
     * @param <ER> 要转换之后的类型
     * @return 转换之后的类型
     */
    public <ER> FluentList<ER> map(Converter<T, ER> converter) {
        // Null results from the converter are kept as elements.
        List<ER> converted = new ArrayList<>();
        for (T item : items) {
            converted.add(converter.convert(item));
        }
        return FluentList.of(converted);
    }

    /**
     * 数据类型转换器，转换过程自己实现
     * @param <E> 要转换的数据类型
     * @param <ER> 转换之后的数据类型
     */
    public interface Converter<E, ER> {
        ER convert(E e);
    }

    /**
     * 用分隔符连接所有元素的字符串形式，null 元素记为空串
     * @param segment 分隔符
     * @return 连接后的字符串
     */
    public String join(String segment) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean first = true;
        for (T item : items) {
            // A separator goes before every element but the first. So ["a", null, "b"] with ","
            // gives "a,,b", and [null, "a"] gives ",a".
            if (!first) {
                stringBuilder.append(segment);
            }
            first = false;
            if(item != null){
                stringBuilder.append(item.toString());
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Each element is prefixed with the separator, then the first separator is cut off: ["a","b"]
     * with "," becomes ",a,b", then "a,b". A null from the converter appears as "null"; an empty
     * list gives "".
     */
    public String joinMapped(String segment, Converter<T, String> converter) {
        StringBuilder sb = new StringBuilder();
        for (T t : this.items) {
            sb.append(segment + converter.convert(t));
        }
        return this.items.isEmpty() ? "" : sb.substring(segment.length());
    }

    /**
     * Returns the first match in list order, or null when nothing matches. A matching null item
     * also returns null.
     */
    public T findFirst(ItemPredicate<T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public interface ItemConsumer<T> {
        void accept(T item);
    }

    public interface ItemPredicate<E> {
        boolean test(E item);
    }

    /**
     * Returns this, so further calls can be chained.
     */
    public FluentList<T> forEach(ItemConsumer<T> consumer) {
        for (T item : items) {
            consumer.accept(item);
        }
        return this;
    }
    /**
     * Returns the backing list itself, so changes to it change this FluentList.
     */
    public List<T> toList() {
        return items;
    }
}
