/*
 * Stores a row's variable coefficients, keeping entries in ascending variable id order by
 * inserting each new one after the last entry with a smaller id. Slots are taken from the end of
 * the arrays until they fill, then from freed slots, and the three arrays double when no slot is
 * free. Each insertion increments the variable's usageCount and attaches it to the owning
 * LinearSystem. Removal decrements the count and can detach it. Ids are mapped back to Variable
 * objects through the Variable array held in cache.c.
 */
package solver;

import network.Triple;

import java.util.Arrays;

import text.TextUtil;

// Sparse coefficients kept as a linked list over parallel arrays of variable ids, links and values.
public final class ArrayRow
{
    /**
     * The owning system is passed to Variable.attachTo and detachFrom whenever an entry is added
     * or removed.
     */
    public final LinearSystem system;
    public final Triple cache;
    /**
     * Number of linked entries; every traversal also stops after this many steps.
     */
    public int size = 0;
    public int capacity = 8;
    public int[] variable = new int[8];
    public int[] next = new int[8];
    public float[] values = new float[8];
    /**
     * Slot of the first entry, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Last slot handed out in sequence; once it reaches the array end, full is set and tail is
     * then moved to freed slots.
     */
    public int tail = -1;
    public boolean full = false;

    public ArrayRow(LinearSystem linearSystem, Triple cache)
    {
        this.system = linearSystem;
        this.cache = cache;
    }

    /**
     * Adds value to the variable's coefficient, creating the entry if absent. A zero value does
     * nothing. When the sum becomes exactly 0 the entry is unlinked, and flag decides whether the
     * variable is also detached.
     */
    public final void addToRow(Variable variable, float value, boolean flag) {
        if (value == 0.0f) {
            return;
        }
        int current = this.head;
        // An empty row always restarts at slot 0; after clear, tail goes from -1 to 0.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variable[0] = variable.id;
            this.next[0] = -1;
            variable.usageCount++;
            variable.attachTo(this.system);
            this.size++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variable.length) {
                    this.full = true;
                    this.tail = this.variable.length - 1;
                }
            }
            return;
        }
        int previous = -1;
        int count = 0;
        while (current != -1 && count < this.size) {
            int id = this.variable[current];
            if (id == variable.id) {
                this.values[current] += value;
                if (this.values[current] == 0.0f) {
                    if (current == this.head) {
                        this.head = this.next[current];
                    }
                    else {
                        this.next[previous] = this.next[current];
                    }
                    if (flag) {
                        variable.detachFrom(this.system);
                    }
                    if (this.full) {
                        this.tail = current;
                    }
                    --variable.usageCount;
                    --this.size;
                }
                return;
            }
            // Because the list is ascending, previous ends on the last smaller id, which is the
            // insertion point.
            if (id < variable.id) {
                previous = current;
            }
            current = this.next[current];
            ++count;
        }
        // When not full, the slot after tail is used. When full, the tail slot is reused only if
        // removeVariable marked it free with -1; otherwise the slot is pushed past the end to
        // force a scan or growth.
        int slot = this.tail;
        if (this.full) {
            if (this.variable[slot] != -1) {
                slot = this.variable.length;
            }
        }
        else {
            slot = this.tail + 1;
        }
        // reuse a freed slot before growing the arrays
        if (slot >= this.variable.length && this.size < this.variable.length) {
            for (int index = 0; index < this.variable.length; index++) {
                if (this.variable[index] == -1) {
                    slot = index;
                    break;
                }
            }
        }
        // Growth example: with 8 slots all taken, slot becomes 8, capacity becomes 16 and tail 7,
        // so the later ++tail lands on 8.
        if (slot >= this.variable.length) {
            slot = this.variable.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variable = Arrays.copyOf(this.variable, this.capacity);
            this.next = Arrays.copyOf(this.next, this.capacity);
        }
        this.variable[slot] = variable.id;
        this.values[slot] = value;
        // The new slot is linked after previous, or becomes the head when no smaller id exists.
        if (previous != -1) {
            this.next[slot] = this.next[previous];
            this.next[previous] = slot;
        }
        else {
            this.next[slot] = this.head;
            this.head = slot;
        }
        variable.usageCount++;
        variable.attachTo(this.system);
        this.size++;
        if (!this.full) {
            ++this.tail;
        }
        // tail is clamped to the last index once it runs off the end, and reuse then switches to
        // the freed-slot logic.
        if (this.tail >= this.variable.length) {
            this.full = true;
            this.tail = this.variable.length - 1;
        }
    }

    /**
     * Detaches every variable it reaches through cache.c and resets the bookkeeping. usageCount is
     * left unchanged, and the old array contents stay but are unreachable.
     */
    public final void clear() {
        int current = this.head;
        int count = 0;
        while (current != -1 && count < this.size) {
            final Variable variable = ((Variable[]) this.cache.c)[this.variable[current]];
            if (variable != null) {
                variable.detachFrom(this.system);
            }
            current = this.next[current];
            ++count;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Linear search by id; an absent variable reads as 0.
     */
    public final float valueOf(final Variable variable) {
        int current = this.head;
        int count = 0;
        while (current != -1) {
            if (count >= this.size) {
                break;
            }
            if (this.variable[current] == variable.id) {
                return this.values[current];
            }
            current = this.next[current];
            ++count;
        }
        return 0.0f;
    }

    /**
     * Picks the entry with the most negative coefficient among variables of type 3 or 4, skipping
     * the excluded variable and any id flagged true in array; a null array excludes none. Example:
     * coefficients -2 (type 3), -5 (type 1) and -1 (type 4) give the -2 entry. Returns null when
     * no entry qualifies.
     */
    public final Variable pickPivot(final boolean[] array, final Variable variable) {
        Variable candidate = null;
        float minValue = 0.0f;

        int current = this.head;
        int count = 0;

        while (current != -1 && count < this.size) {
            final float value = this.values[current];
            if (value < 0.0f) {
                final Variable entry = ((Variable[]) this.cache.c)[this.variable[current]];
                if (array == null || !array[entry.id]) {
                    if (entry != variable) {
                        final int type = entry.type;
                        if (type == 3 || type == 4) {
                            if (value < minValue) {
                                minValue = value;
                                candidate = entry;
                            }
                        }
                    }
                }
            }
            current = this.next[current];
            ++count;
        }
        return candidate;
    }

    /**
     * position counts entries in list order, which is ascending id, not slot index; each call
     * walks the list from the head.
     */
    public final Variable getVariable(int position) {
        int current = this.head;
        int count = 0;
        while (current != -1) {
            if (count >= this.size) {
                break;
            }
            if (count == position) {
                return ((Variable[]) this.cache.c)[this.variable[current]];
            }
            current = this.next[current];
            ++count;
        }
        return null;
    }

    public final float getValueAt(int position) {
        int current = this.head;
        int count = 0;
        while (current != -1) {
            if (count >= this.size) {
                break;
            }
            if (count == position) {
                return this.values[current];
            }
            current = this.next[current];
            ++count;
        }
        return 0.0f;
    }

    /**
     * Overwrites the coefficient rather than adding to it. A zero value removes the entry and
     * detaches the variable, and an existing entry keeps its usageCount.
     */
    public final void setVariable(Variable variable, float value) {
        if (value == 0.0f) {
            this.removeVariable(variable, true);
            return;
        }
        int current = this.head;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variable[0] = variable.id;
            this.next[0] = -1;
            ++variable.usageCount;
            variable.attachTo(this.system);
            ++this.size;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variable.length) {
                    this.full = true;
                    this.tail = this.variable.length - 1;
                }
            }
            return;
        }
        int previous = -1;
        int count = 0;
        while (current != -1 && count < this.size) {
            int id = this.variable[current];
            if (id == variable.id) {
                this.values[current] = value;
                return;
            }
            if (id < variable.id) {
                previous = current;
            }
            current = this.next[current];
            ++count;
        }
        int slot = this.tail;
        if (this.full) {
            if (this.variable[slot] != -1) {
                slot = this.variable.length;
            }
        }
        else {
            slot = this.tail + 1;
        }
        // reuse a freed slot before growing the arrays
        if (slot >= this.variable.length && this.size < this.variable.length) {
            for (int index = 0; index < this.variable.length; index++) {
                if (this.variable[index] == -1) {
                    slot = index;
                    break;
                }
            }
        }
        if (slot >= this.variable.length) {
            slot = this.variable.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, this.capacity);
            this.variable = Arrays.copyOf(this.variable, this.capacity);
            this.next = Arrays.copyOf(this.next, this.capacity);
        }
        this.variable[slot] = variable.id;
        this.values[slot] = value;
        if (previous != -1) {
            this.next[slot] = this.next[previous];
            this.next[previous] = slot;
        }
        else {
            this.next[slot] = this.head;
            this.head = slot;
        }
        ++variable.usageCount;
        variable.attachTo(this.system);
        // full is also set once the entry count reaches the array length.
        int newSize = ++this.size;
        if (!this.full) {
            ++this.tail;
        }
        if (newSize >= this.variable.length) {
            this.full = true;
        }
        if (this.tail >= this.variable.length) {
            this.full = true;
            this.tail = this.variable.length - 1;
        }
    }

    /**
     * Unlinks the entry and returns its coefficient, or 0 if it is absent. The slot's id is set to
     * -1 so the slot can be reused.
     */
    public final float removeVariable(Variable variable, final boolean detach) {
        int current = this.head;
        if (current == -1) {
            return 0.0f;
        }
        int previous = -1;
        int count = 0;
        while (current != -1 && count < this.size) {
            if (this.variable[current] == variable.id) {
                if (current == this.head) {
                    this.head = this.next[current];
                }
                else {
                    this.next[previous] = this.next[current];
                }

                if (detach) {
                    variable.detachFrom(this.system);
                }

                --variable.usageCount;
                --this.size;
                this.variable[current] = -1;
                // When full, tail points at the freed slot so the next insert reuses it first.
                if (this.full) {
                    this.tail = current;
                }

                // Only the id array was cleared, so the coefficient can still be read.
                return this.values[current];
            }
            int following = this.next[current];
            ++count;
            previous = current;
            current = following;
        }
        return 0.0f;
    }

    /**
     * Builds " -> value : variable" for each entry in list order.
     */
    @Override
    public final String toString() {
        String string = "";
        int current = this.head;
        int count = 0;
        while (current != -1 && count < this.size) {
            StringBuilder builder = StringBuilderUtil.of(TextUtil.concat(string, " -> "));
            builder.append(this.values[current]);
            builder.append(" : ");
            string = StringBuilderUtil.of(builder.toString()).append(((Variable[]) this.cache.c)[this.variable[current]]).toString();
            current = this.next[current];
            ++count;
        }
        return string;
    }
}
