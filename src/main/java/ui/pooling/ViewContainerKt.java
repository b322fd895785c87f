/*
 * Walks a view and all its descendants through a coroutine-backed iterator and calls every detach
 * listener kept in each view's holder tag. It also offers a byte lookup by character.
 */
package ui.pooling;

import collections.ListUtils;

import viewtree.ViewTreeWalker;

import android.view.View;

import com.traclou.project7.R;

import java.util.ArrayList;

import coroutines.Continuations;

import util.Preconditions;

import sequences.ViewTreeIterator;

import lookup.LookupTable;

/**
 * View容器工具类，提供视图容器相关的扩展方法
 */
public final class ViewContainerKt {
    
    /**
     * 分发视图及其子树的分离监听器
     * @param view 目标视图
     */
    public static final void dispatchDetachListeners(View view) {
        Preconditions.checkNotNull(view, "<this>");
        
        // 获取视图树遍历器
        ViewTreeWalker walker = new ViewTreeWalker(view, null);
        ViewTreeIterator iterator = new ViewTreeIterator();
        
        // 创建遍历协程，作为迭代器的下一步
        iterator.nextStep = Continuations.createCoroutine(iterator, iterator, walker);
        
        // 遍历所有视图
        while (iterator.hasNext()) {
            View childView = (View) iterator.next();
            
            // 获取监听器持有者
            DetachListenerHolder holder = (DetachListenerHolder) childView.getTag(R.id.pooling_container_listener_holder_tag);
            if (holder == null) {
                holder = new DetachListenerHolder();
                // A view with no holder gets an empty one attached, so later lookups on that view
                // find it. It has no listeners to call on this pass.
                childView.setTag(R.id.pooling_container_listener_holder_tag, holder);
            }
            
            // 倒序调用所有分离监听器
            ArrayList<DetachListener> listeners = holder.listeners;
            // Counts down from the last index to 0, so listeners added later run first. An empty
            // list gives -1, and no calls are made.
            for (int i = ListUtils.lastIndex(listeners); -1 < i; i--) {
                listeners.get(i).onDetach();
            }
        }
    }
    
    /**
     * 根据字符查找字节
     * @param char_ 字符
     * @return 对应的字节
     */
    public static final byte lookupByte(char char_) {
        // 使用LookupTable查找字节，如果无法查找则返回0
        return char_ < '~' ? LookupTable.table[char_] : 0;
    }
}
