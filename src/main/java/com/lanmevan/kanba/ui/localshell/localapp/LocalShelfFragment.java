/*
 * Lists the books stored on the device in a three-column grid and rereads them from ObjectBox each
 * time the fragment resumes. The inner adapter reads the fragment's bookList, checked and isEdit
 * fields directly, so every change to them is followed by notifyDataSetChanged. Outside edit mode
 * a tap opens the book with its id as an extra. In edit mode a tap toggles the book's id in
 * checked. A long press enters edit mode, and the bottom bar then chooses all, deletes the chosen
 * ids from the store and reloads, or leaves edit mode.
 */
package com.lanmevan.kanba.ui.localshell.localapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseFragment;
import com.lanmevan.kanba.base.BaseRecAdapter;
import com.lanmevan.kanba.base.BaseRecViewHolder;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.ui.activity.ComicLookActivity;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.ui.view.screcyclerview.SCRecyclerView;
import com.lanmevan.kanba.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The local shelf, the home page: the books kept on this device. A tap opens a book in the reader,
 * a comic in ComicLookActivity; a long press starts choosing books, which the bottom bar chooses
 * all of, deletes or lets go.
 */
public class LocalShelfFragment extends BaseFragment {

    @BindView(R.id.shelf_recyclerView)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.fragment_novel_allchoose)
    TextView fragment_novel_allchoose;
    @BindView(R.id.shelf_Book_delete_del)
    TextView mDeleteBtn;
    @BindView(R.id.fragment_novel_cancle)
    TextView fragmentNovelCancle;
    @BindView(R.id.shelf_Book_delete_btn)
    LinearLayout shelfBookDeleteBtn;

    /**
     * The adapter is built on this list, so it is only cleared and refilled in place and never
     * reassigned.
     */
    private final List<Book> bookList = new ArrayList<>();
    // The book_id of each chosen book.
    private final Set<Long> checked = new HashSet<>();
    /**
     * Null until initView runs, and loadBooks and setEdit use it without a check.
     */
    private ShelfAdapter shelfAdapter;
    /**
     * While true, each item shows its check mark and a tap changes the choice instead of opening
     * the book.
     */
    private boolean isEdit;

    @Override
    public int initContentView() {
        return R.layout.fragment_local_shelf;
    }

    @Override
    public void initView() {
        initSCRecyclerView(publicRecycleview, RecyclerView.VERTICAL, 3);
        shelfAdapter = new ShelfAdapter(bookList, activity);
        publicRecycleview.setAdapter(shelfAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so books kept by other screens show up.
        loadBooks();
    }

    private void loadBooks() {
        // Every Book row is read again, so rows deleted or added anywhere show up. The list is
        // emptied first so no book appears twice.
        bookList.clear();
        bookList.addAll(ObjectBoxUtils.getList(Book.class));
        shelfAdapter.notifyDataSetChanged();
    }

    /**
     * The choice is emptied both on entering and on leaving edit mode. A long press therefore
     * starts from an empty choice, and cancelling drops whatever was chosen.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        checked.clear();
        shelfBookDeleteBtn.setVisibility(edit ? View.VISIBLE : View.GONE);
        shelfAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.fragment_novel_allchoose, R.id.shelf_Book_delete_del, R.id.fragment_novel_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_novel_allchoose:
                for (Book book : bookList) {
                    // Adding to a set ignores ids already present, so pressing choose all twice
                    // leaves one entry per book.
                    checked.add(book.book_id);
                }
                shelfAdapter.notifyDataSetChanged();
                break;
            case R.id.shelf_Book_delete_del:
                // The deletes must finish before setEdit(false), because that call empties
                // checked.
                for (long bookId : checked) {
                    ObjectBoxUtils.deleteData(Book.class, bookId);
                }
                setEdit(false);
                // Rereading the store after the deletes leaves only the remaining books in the
                // grid.
                loadBooks();
                break;
            case R.id.fragment_novel_cancle:
                setEdit(false);
                break;
        }
    }

    /**
     * The shelf's books, three a row, each with its check mark while choosing.
     */
    class ShelfAdapter extends BaseRecAdapter<Book, ShelfAdapter.ViewHolder> {

        ShelfAdapter(List<Book> list, Activity activity) {
            super(list, activity);
        }

        @Override
        public ViewHolder onCreateHolder() {
            return new ViewHolder(getViewByRes(R.layout.item_local_shelf));
        }

        @Override
        public void onHolder(ViewHolder holder, final Book book, int position) {
            holder.name.setText(book.name);
            holder.check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // The check's selected state is just set membership, so it is recomputed on every
            // rebind.
            holder.check.setSelected(checked.contains(book.book_id));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEdit) {
                        // isComic picks both the screen and the extra's key: a comic gets
                        // "comic_id" for ComicLookActivity, and any other book gets "book_id",
                        // which ReadActivity reads.
                        Intent intent = new Intent(activity, book.isComic ? ComicLookActivity.class : ReadActivity.class);
                        intent.putExtra(book.isComic ? "comic_id" : "book_id", book.book_id);
                        startActivity(intent);
                        return;
                    }
                    // remove answers false when the id was absent, so one call toggles the choice.
                    // A chosen book is removed, and an unchosen one is added.
                    if (!checked.remove(book.book_id)) {
                        checked.add(book.book_id);
                    }
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    setEdit(true);
                    // This add comes after setEdit because setEdit empties the set. The rebind it
                    // asked for runs later, so the pressed book already shows as checked.
                    checked.add(book.book_id);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        class ViewHolder extends BaseRecViewHolder {

            TextView name;
            ImageView check;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.item_local_shelf_name);
                check = itemView.findViewById(R.id.item_local_shelf_check);
            }
        }
    }
}
