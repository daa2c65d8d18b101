/*
 * Abstract list adapter over CommunityFWList items with optional paging; subclasses supply only
 * getView. With autoPaging on, getItem and remove treat positions as offsets within the current
 * page, at index (currentPage - 1) * pageSize + position. setCurrentPage keeps the page within
 * 1..getPageCount, calls the PageListener when it has to adjust the page, and keeps cursor at the
 * first index of that page. setData replaces the list and resets the page to 1, while append
 * extends the list already set.
 */
package ll.formwork.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

import ll.formwork.mvc.model.CommunityFWList;
import ll.formwork.util.SharedPreferencesUtil;

/*
 * 自动分页基类
 * 
 * 如果需要使用分页数据，集合中的数据要为从页码1的0号索引开始
 */
public abstract class CommonAdapter<V> extends BaseAdapter {

	/**
	 * Static, so every constructor overwrites it and all adapters share the instance built for the
	 * most recent context.
	 */
	public static SharedPreferencesUtil preferencesUtil;

	private static final String TAG = CommonAdapter.class.getSimpleName();

	// 集合
	protected List<CommunityFWList> list = null;
	// 当前页
	private int currentPage = 1;
	// 每页条数
	private int pageSize = 3;
	// 指针
	protected int cursor = 0;
	// 是否自动分页
	private boolean autoPaging = true;
	// 上下文
	protected Context context;
	// 分页监听器
	private PageListener pageListener;
	// 标记
	private Object tag;

	/**
	 * 构造方法
	 * 
	 * @param context
	 */
	public CommonAdapter(Context context) {
		this.context = context;
		// 实例化SharedPreferences工具类
		preferencesUtil = new SharedPreferencesUtil(context);

	}

	@Override
	public int getCount() {
		// list starts as null, so setData must be called before the adapter is asked for its
		// count. The whole list size is returned, not the size of one page.
		return list.size();
	}

	@Override
	public CommunityFWList getItem(int position) {
		CommunityFWList t = null;
		if (autoPaging) {
			// Example: page 2 with pageSize 3 and position 1 reads index 4; an index past the end
			// returns null instead of throwing.
			int wzhi = (currentPage - 1) * pageSize;
			if (wzhi + position < list.size()) {
				t = list.get(wzhi + position);
			}
		} else {
			if (position < list.size()) {
				t = list.get(position);
			}
		}
		return t;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	/**
	 * 获取视图
	 */
	public abstract View getView(int position, View convertView, ViewGroup parent);

	/**
	 * 设置集合(注意:此方法为重置集合，不是番页所用的结果集添加功能)
	 * 
	 * @param list
	 */
	public void setData(List<CommunityFWList> list) {
		// Stores the caller's list object itself, so later remove and append calls change the
		// caller's list too.
		this.list = list;
		currentPage = 1;
	}

	/**
	 * 获取全部数据
	 * 
	 * @return
	 */
	public List<CommunityFWList> getData() {
		return list;
	}

	/**
	 * 删除集合中制定位置的数据
	 * 
	 * @param position
	 *            (集合中的位置)
	 */
	public void remove(int position) {
		if (list != null && list.size() > 0) {
			// The position is mapped into the current page only when the mapped index exists.
			// Example: page 2 with pageSize 3 and position 1 removes index 4 from a list of 6, but
			// index 1 from a list of 4.
			int nextPagestart = (currentPage - 1) * pageSize;
			if (autoPaging && list.size() > nextPagestart + position) {
				position = nextPagestart + position;
			}
			list.remove(position);
		}
	}

	/**
	 * 删除集合中指明的数据
	 * 
	 * @param v
	 *            (指定数据)
	 */
	public void remove(V v) {
		if (list != null && list.size() > 0) {
			// Removes the first element equal to v, compared with the list's equals.
			list.remove(v);
		}
	}

	/**
	 * 删除集合中所有数据
	 */
	public void removeAll() {
		if (list != null) {
			list.clear();
		}
	}

	/**
	 * 删除指定数据集合
	 * 
	 * @param c
	 */
	public void removeAll(Collection<?> c) {
		if (list != null) {
			list.removeAll(c);
		}
	}

	/**
	 * 添加数据集合到原集合中
	 * 
	 * @param list
	 *            (需要追加的集合)
	 */
	public void append(List<CommunityFWList> list) {
		// A null argument is ignored, and nothing is added until setData has supplied a list.
		if (null == list) {
			return;
		}
		if (null != this.list) {
			this.list.addAll(list);
		}
	}

	/**
	 * 获取当前页
	 * 
	 * @return int
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * 设置当前页
	 * 
	 * @param currentPage
	 */
	public void setCurrentPage(int currentPage) {
		if (autoPaging) {
			if (null != list && list.size() > 0) {
				// Example with 7 items and pageSize 3, so 3 pages: asking for page 4 gives 3 and
				// calls isLastPage, and asking for 0 gives 1 and calls isFirstPage. The over-limit
				// case steps back only one page, so asking for 5 gives 4.
				int p = getPageCount();
				if (currentPage > p) {
					currentPage -= 1;
					if (null != pageListener) {
						pageListener.isLastPage();
					}
				}
				if (currentPage < 1) {
					currentPage = 1;
					if (null != pageListener) {
						pageListener.isFirstPage();
					}
				}
			} else {
				currentPage = 1;
			}
		}
		this.currentPage = currentPage;
		// cursor is the list index where the current page starts, which is 3 for page 2 with
		// pageSize 3.
		this.cursor = (currentPage - 1) * pageSize;
	}

	/**
	 * 获取分页条数
	 * 
	 * @return
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * 设置分页条数
	 * 
	 * @param pageSize
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		// The page number is not re-clamped here, so a larger pageSize can leave currentPage past
		// the last page.
		this.cursor = (currentPage - 1) * pageSize;

	}

	/**
	 * 获取总页数
	 * 
	 * @return
	 */
	public int getPageCount() {
		if (null != list && list.size() > 0) {
			// Rounds up: 6 items at 3 per page make 2 pages, and 7 make 3; a null or empty list
			// has 0 pages.
			if (list.size() % pageSize == 0) {
				return list.size() / pageSize;
			} else {
				return list.size() / pageSize + 1;
			}
		} else {
			return 0;
		}
	}

	public boolean isAutoPaging() {
		return autoPaging;
	}

	public void setAutoPaging(boolean autoPaging) {
		this.autoPaging = autoPaging;
	}

	public PageListener getPageListener() {
		return pageListener;
	}

	public void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are dropped here instead of being passed to BaseAdapter.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * 分页监听事件
	 */
	public interface PageListener {
		/**
		 * Called from setCurrentPage when the requested page is past the last page.
		 */
		void isLastPage();

		/**
		 * Called from setCurrentPage when the requested page is below 1.
		 */
		void isFirstPage();
	}

}
